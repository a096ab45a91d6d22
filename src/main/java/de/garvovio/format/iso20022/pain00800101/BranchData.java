package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Further information related to a branch of a financial institution,
 * identified by either a code or a name.
 * 
 */

public class BranchData extends EbicsElement {
	private static final long serialVersionUID = 1L;

	// Member variables
	private Max35Text id;
	private Max35Text nm;
	private PostalAddress1 pstlAdr;

	// Accessor methods
	/**
	 * Identification of the branch.
	 * 
	 */
	public Max35Text getId() {
		return id;
	}

	public void setId(Max35Text id) {
		this.id = id;
	}

	/**
	 * Name by which an agent is known and which is usually used to identify
	 * that agent.
	 * 
	 */
	public Max35Text getNm() {
		return nm;
	}

	public void setNm(Max35Text nm) {
		this.nm = nm;
	}

	/**
	 * Information that locates and identifies a specific address, as defined
	 * by postal services or in free format text.
	 * 
	 */
	public PostalAddress1 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(PostalAddress1 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	/**
	 * The constructor used for de-serialization.
	 */
	public BranchData() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Id is position 0 but is not checked as mandatory, because BranchData has no
			// endElement override.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			}
			// Nm and PstlAdr use (-1, n), so they may appear even when Id is absent, keeping
			// schema order 1 then 2.
			if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
				return nm = new Max35Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 2)) {
				return pstlAdr = new PostalAddress1();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
	}
}
