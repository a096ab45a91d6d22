package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide further details related to the identification of a branch of a financial institution.
 */
public class BranchData3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous identification of a branch of a financial institution
	 */
	private Max35Text id;

	public Max35Text getId() {
		return this.id;
	}

	public void setId(Max35Text id) {
		this.id = id;
	}

	/**
	 * Legal Entity Identifier
	 */
	private LEIIdentifier lEI;

	public LEIIdentifier getLEI() {
		return this.lEI;
	}

	public void setLEI(LEIIdentifier lEI) {
		this.lEI = lEI;
	}

	/**
	 * Name by which a party is known and which is usually used to identify that party.\n
	 * Name of the branch of a financial institution
	 */
	private Max140Text nm;

	public Max140Text getNm() {
		return this.nm;
	}

	public void setNm(Max140Text nm) {
		this.nm = nm;
	}

	/**
	 * Postal address of the branch of a financial institution
	 */
	private PostalAddress24 pstlAdr;

	public PostalAddress24 getPstlAdr() {
		return this.pstlAdr;
	}

	public void setPstlAdr(PostalAddress24 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	/** create empty for parsing */
	public BranchData3() {
	}

	/**
	 * Id is position 0, then LEI, Nm and PstlAdr at positions 1 to 3 via allowChild(-1, n).
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			} else if ("LEI".equals(localName) && parser.allowChild(-1, 1)) {
				return lEI = new LEIIdentifier();
			} else if ("Nm".equals(localName) && parser.allowChild(-1, 2)) {
				return nm = new Max140Text();
			} else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
				return pstlAdr = new PostalAddress24();
			}
		}
		return null;
	}

	/**
	 * Prints in schema order; this class has no endElement check.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "LEI", this.lEI);
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
	}
}
