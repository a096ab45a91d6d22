/*
 * Describes a party by optional name, postal address, identification, country of residence and
 * contact details. Each child has a getter and a setter, and createChild fills the same fields
 * while parsing. printValue writes the children in the same order createChild checks them: Nm,
 * PstlAdr, Id, CtryOfRes, CtctDtls.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identification of a party by name, postal address, identification, country of residence and contact details.
 */
public class PartyIdentification135 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * No constructor takes any field, so code that builds an instance sets all five through their
	 * setters.
	 */
	private Max140Text nm;
	public Max140Text getNm() { return nm; }
	public void setNm(Max140Text element) { this.nm = element; }
	private PostalAddress24 pstlAdr;
	public PostalAddress24 getPstlAdr() { return pstlAdr; }
	public void setPstlAdr(PostalAddress24 element) { this.pstlAdr = element; }
	private Party38Choice id;
	public Party38Choice getId() { return id; }
	public void setId(Party38Choice element) { this.id = element; }
	private CountryCode ctryOfRes;
	public CountryCode getCtryOfRes() { return ctryOfRes; }
	public void setCtryOfRes(CountryCode element) { this.ctryOfRes = element; }
	private Contact4 ctctDtls;
	public Contact4 getCtctDtls() { return ctctDtls; }
	public void setCtctDtls(Contact4 element) { this.ctctDtls = element; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Nm passes the single index 0, while the four later children pass -1 together with
			// their positions 1 to 4.
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max140Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) return pstlAdr = new PostalAddress24();
			// Id builds a Party38Choice, which in turn decides between an organisation and a
			// private identification.
			if ("Id".equals(localName) && parser.allowChild(-1, 2)) return id = new Party38Choice();
			if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) return ctryOfRes = new CountryCode();
			// A repeated element of any of these kinds replaces the object stored by an earlier
			// one, because each branch assigns its field.
			if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) return ctctDtls = new Contact4();
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
		ps.printElement(null, "CtryOfRes", ctryOfRes);
		ps.printElement(null, "CtctDtls", ctctDtls);
	}
}
