/*
 * Holds a party's name, postal address, identification choice, country of residence and contact
 * details, and maps each one to a child element for parsing and printing. For a recognised local
 * name, createChild creates the child object, stores it in the matching field and returns it so
 * the parser can fill it. printValue writes the five fields back in a fixed order. Unlike the
 * choice classes, this class adds no checkLastMandatory call when the element closes.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32 extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	/**
	 * All five fields stay null until a setter or parsing fills them.
	 */
	private Max140Text nm;
	private PostalAddress6 pstlAdr;
	private Party6Choice id;
	private CountryCode ctryOfRes;
	private ContactDetails2 ctctDtls;
	
	public Max140Text getNm() {
		return nm;
	}
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}
	public void setPstlAdr(PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	public Party6Choice getId() {
		return id;
	}
	public void setId(Party6Choice id) {
		this.id = id;
	}
	public CountryCode getCtryOfRes() {
		return ctryOfRes;
	}
	public void setCtryOfRes(CountryCode ctryOfRes) {
		this.ctryOfRes = ctryOfRes;
	}
	public ContactDetails2 getCtctDtls() {
		return ctctDtls;
	}
	public void setCtctDtls(ContactDetails2 ctctDtls) {
		this.ctctDtls = ctctDtls;
	}
	
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children in another namespace are not recognised and null is returned. After the -1, the
		// allowChild calls pass 1 to 4 in the same order as printValue, so these tests and
		// printValue must change together when an element is added.
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max140Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) return pstlAdr = new PostalAddress6();
			if ("Id".equals(localName) && parser.allowChild(-1, 2)) return id = new Party6Choice();
			if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) return ctryOfRes = new CountryCode();
			if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) return ctctDtls = new ContactDetails2();
		}
		return null;
	}
	
	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order of these calls fixes the order of the child elements in the output, and it
		// matches the order tested in createChild.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
		ps.printElement(null, "CtryOfRes", ctryOfRes);
		ps.printElement(null, "CtctDtls", ctctDtls);
	}
}
