/*
 * Models a party as a name, a postal address, an identifier, a country of residence and contact
 * details, each held in a field with a getter and setter. createChild stores a new element in the
 * matching field as the parser meets each child, and printValue writes them back in the same
 * order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to identify a person or an organisation.
 *
 */
public class PartyIdentification43 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	private Max140Text nm;
	
	private PostalAddress6 pstlAdr;
	
	/**
	 * The identifier is a Party11Choice, which parses either an OrgId or a PrvtId child.
	 */
	private Party11Choice id;
	
	private CountryCode ctryOfRes;
	
	private ContactDetails2 ctctDtls;
	
	public Max140Text getNm() {
		return this.nm;
	}
	
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	
	public PostalAddress6 getPstlAdr() {
		return this.pstlAdr;
	}
	
	public void setPstlAdr(PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	
	public Party11Choice getId() {
		return this.id;
	}
	
	public void setId(Party11Choice id) {
		this.id = id;
	}
	
	public CountryCode getCtryOfRes() {
		return this.ctryOfRes;
	}
	
	public void setCtryOfRes(CountryCode ctryOfRes) {
		this.ctryOfRes = ctryOfRes;
	}
	
	public ContactDetails2 getCtctDtls() {
		return this.ctctDtls;
	}
	
	public void setCtctDtls(ContactDetails2 ctctDtls) {
		this.ctctDtls = ctctDtls;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Nm is checked with allowChild(0), while PstlAdr through CtctDtls pass -1 plus
			// indices 1 to 4, the order printValue follows.
			if ("Nm".equals(localName)&&parser.allowChild(0)) {
				return this.nm = new Max140Text();
			}
			if ("PstlAdr".equals(localName)&&parser.allowChild(-1,1)) {
				return this.pstlAdr = new PostalAddress6();
			}
			if ("Id".equals(localName)&&parser.allowChild(-1,2)) {
				return this.id = new Party11Choice();
			}
			if ("CtryOfRes".equals(localName)&&parser.allowChild(-1,3)) {
				return this.ctryOfRes = new CountryCode();
			}
			if ("CtctDtls".equals(localName)&&parser.allowChild(-1,4)) {
				return this.ctctDtls = new ContactDetails2();
			}
		}
		return null;
	}
	
	/**
	 * Writes the five fields as unprefixed children in the same order the createChild indices use.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "CtryOfRes", this.ctryOfRes);
		ps.printElement(null, "CtctDtls", this.ctctDtls);
	}
}
