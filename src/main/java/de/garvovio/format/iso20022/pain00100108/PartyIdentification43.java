/*
 * Describes a party by an optional name, postal address, identification choice, country of
 * residence and contact details. Each is a child element with its own slot, from 0 to 4. Parsing
 * assigns the matching field when the parser accepts the slot, and printing writes the five fields
 * in slot order. Setters let the same fields be filled in code.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification43 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private Max140Text nm;
	public Max140Text getNm() {
		return nm;
	}
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	
	private PostalAddress6 pstlAdr;
	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}
	public void setPstlAdr(PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	
	/**
	 * Holds a Party11Choice, which wraps either an organisation or a private identification.
	 */
	private Party11Choice id;
	public Party11Choice getId() {
		return id;
	}
	public void setId(Party11Choice id) {
		this.id = id;
	}
	
	private CountryCode ctryOfRes;
	public CountryCode getCtryOfRes() {
		return ctryOfRes;
	}
	public void setCtryOfRes(CountryCode ctryOfRes) {
		this.ctryOfRes = ctryOfRes;
	}
	
	private ContactDetails2 ctctDtls;
	public ContactDetails2 getCtctDtls() {
		return ctctDtls;
	}
	public void setCtctDtls(ContactDetails2 ctctDtls) {
		this.ctctDtls = ctctDtls;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Nm uses allowChild(0), while the later children pass -1 with slots 1 to 4. Every
			// accepted child replaces its field.
			if ("Nm".equals(localName) && parser.allowChild(0))
				return nm = new Max140Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1))
				return pstlAdr = new PostalAddress6();
			if ("Id".equals(localName) && parser.allowChild(-1, 2))
				return id = new Party11Choice();
			if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3))
				return ctryOfRes = new CountryCode();
			if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4))
				return ctctDtls = new ContactDetails2();
		}
		// Any other name or namespace returns null, and no field changes.
		return null;
	}
	
	/**
	 * No endElement override exists here, so no slot check runs when this element ends.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Order is Nm, PstlAdr, Id, CtryOfRes, CtctDtls, matching the slot numbers used in
		// createChild.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
		ps.printElement(null, "CtryOfRes", ctryOfRes);
		ps.printElement(null, "CtctDtls", ctctDtls);
	}
	
}
