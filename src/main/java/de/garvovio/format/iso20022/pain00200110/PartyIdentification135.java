/*
 * Holds a party element's five child elements (Nm, PstlAdr, Id, CtryOfRes, CtctDtls) as typed
 * fields, which are filled either through the setters or by the XML parser. During parsing,
 * createChild is called for each child tag; it creates the object for the matching field and
 * returns it so the parser fills that stored instance. printValue writes the same five fields in
 * the same fixed order. The branch order in createChild, the position numbers given to allowChild
 * and the print order therefore have to stay aligned.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification135 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private Max140Text nm;
	
	public Max140Text getNm() {
		return nm;
	}
	
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	
	private PostalAddress24 pstlAdr;
	
	public PostalAddress24 getPstlAdr() {
		return pstlAdr;
	}
	
	public void setPstlAdr(PostalAddress24 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	
	private Party38Choice id;
	
	public Party38Choice getId() {
		return id;
	}
	
	public void setId(Party38Choice id) {
		this.id = id;
	}
	
	private CountryCode ctryOfRes;
	
	public CountryCode getCtryOfRes() {
		return ctryOfRes;
	}
	
	public void setCtryOfRes(CountryCode ctryOfRes) {
		this.ctryOfRes = ctryOfRes;
	}
	
	private Contact4 ctctDtls;
	
	public Contact4 getCtctDtls() {
		return ctctDtls;
	}
	
	public void setCtctDtls(Contact4 ctctDtls) {
		this.ctctDtls = ctctDtls;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// A child from a namespace other than this element's is not claimed, and null tells the
		// caller that this class has no field for it.
		if (!parser.isParentUri(uri))
			return null;

		// Nm is checked with allowChild(0) as the first position, and the later fields pass -1
		// with positions 1 to 4. Each created object is both stored and returned, so the parser
		// fills the instance this element keeps.
		if ("Nm".equals(localName) && parser.allowChild(0)) {
			return nm = new Max140Text();
		}

		if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
			return pstlAdr = new PostalAddress24();
		}

		if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
			return id = new Party38Choice();
		}

		if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) {
			return ctryOfRes = new CountryCode();
		}

		if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) {
			return ctctDtls = new Contact4();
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
