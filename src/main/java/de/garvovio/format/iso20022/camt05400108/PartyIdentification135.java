/*
 * Holds five optional party details, each with a getter and setter: name, postal address,
 * identification, country of residence and contact details. The parser creates each child through
 * createChild, which stores the new object in its field before returning it, so the parser fills
 * the same instance the getter returns. printValue writes the fields in the same order as the
 * positions given to allowChild.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of characteristics to identify a party.
 */
public class PartyIdentification135 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	/** Nm */
	private Max140Text nm;

	/** Optional */
	public Max140Text getNm() { return nm; }

	public void setNm(Max140Text nm) { this.nm = nm; }

	/** PstlAdr */
	private PostalAddress24 pstlAdr;

	/** Optional */
	public PostalAddress24 getPstlAdr() { return pstlAdr; }

	public void setPstlAdr(PostalAddress24 pstlAdr) { this.pstlAdr = pstlAdr; }

	/** Id */
	private Party38Choice id;

	/** Optional */
	public Party38Choice getId() { return id; }

	public void setId(Party38Choice id) { this.id = id; }

	/** CtryOfRes */
	private CountryCode ctryOfRes;

	/** Optional */
	public CountryCode getCtryOfRes() { return ctryOfRes; }

	public void setCtryOfRes(CountryCode ctryOfRes) { this.ctryOfRes = ctryOfRes; }

	/** CtctDtls */
	private Contact4 ctctDtls;

	/** Optional */
	public Contact4 getCtctDtls() { return ctctDtls; }

	public void setCtctDtls(Contact4 ctctDtls) { this.ctctDtls = ctctDtls; }


	public PartyIdentification135() {
		super();
	}

	/**
	 * Creates the child element
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Nm passes position 0 alone; each later child passes -1 together with its own
			// position, 1 through 4.
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max140Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(-1,1)) {
				return pstlAdr = new PostalAddress24();
			}
			if ("Id".equals(localName) && parser.allowChild(-1,2)) {
				// The returned Party38Choice then handles the OrgId or PrvtId alternative inside
				// Id.
				return id = new Party38Choice();
			}
			if ("CtryOfRes".equals(localName) && parser.allowChild(-1,3)) {
				return ctryOfRes = new CountryCode();
			}
			if ("CtctDtls".equals(localName) && parser.allowChild(-1,4)) {
				return ctctDtls = new Contact4();
			}
		}
		return null;
	}

	/**
	 * Prints the elements contained in this element
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order of these calls is the output order; keep it in step with the positions in
		// createChild.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
		ps.printElement(null, "CtryOfRes", ctryOfRes);
		ps.printElement(null, "CtctDtls", ctctDtls);
	}
}
