/*
 * Mutable record of five parts of a party, Nm, PstlAdr, Id, CtryOfRes and CtctDtls, each with a
 * getter and setter and no value constructor. During parsing createChild maps each child name in
 * the parent's namespace to a new object, stores it in the field and returns it. There is no
 * endElement override, so no mandatory check runs here. printValue writes the fields in the order
 * of the position numbers 0 to 4 used in createChild.
 */
package de.garvovio.format.iso20022.camt05400104;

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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return this.nm = new Max140Text();
			}
			// From PstlAdr on, allowChild receives -1 before the position, whereas Nm passes 0
			// alone.
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
				return this.pstlAdr = new PostalAddress6();
			}
			if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
				// Id becomes a Party11Choice, whose own createChild then decides between OrgId and
				// PrvtId.
				return this.id = new Party11Choice();
			}
			if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) {
				return this.ctryOfRes = new CountryCode();
			}
			if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) {
				return this.ctctDtls = new ContactDetails2();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Fields never set stay null and are passed to printElement as such.
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "CtryOfRes", this.ctryOfRes);
		ps.printElement(null, "CtctDtls", this.ctctDtls);
	}

}
