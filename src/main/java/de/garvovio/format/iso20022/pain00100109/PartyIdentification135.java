/*
 * Describes a party by name, postal address, identification choice, country of residence and
 * contact details, each held in its own field with a setter. createChild creates the matching
 * object for Nm, PstlAdr, Id, CtryOfRes or CtctDtls and stores it. printValue writes the fields
 * back in that same order.
 */
package de.garvovio.format.iso20022.pain00100109;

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

	public PartyIdentification135() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Nm uses index 0, and each later child passes -1 together with its position, 1 to 4,
			// which is the sequence printValue also follows.
			if("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max140Text();
			}
			if("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
				return pstlAdr = new PostalAddress24();
			}
			if("Id".equals(localName) && parser.allowChild(-1, 2)) {
				// The Party38Choice created here picks its alternative through its own createChild
				// once OrgId or PrvtId arrives.
				return id = new Party38Choice();
			}
			if("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) {
				return ctryOfRes = new CountryCode();
			}
			if("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) {
				return ctctDtls = new Contact4();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		// id is a Party38Choice, whose printValue writes whichever alternative it holds.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "CtryOfRes", ctryOfRes);
		ps.printElement(null, "CtctDtls", ctctDtls);
	}
}
