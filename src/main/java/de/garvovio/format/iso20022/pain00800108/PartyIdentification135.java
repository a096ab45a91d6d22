/*
 * Holds a party's name, postal address, identification, country of residence and contact details,
 * and maps them to and from the child tags Nm, PstlAdr, Id, CtryOfRes and CtctDtls. During
 * parsing, createChild fills one field for each recognised tag, and printValue writes the fields
 * back in the same order. The class adds no endElement check of its own.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification135 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max140Text nm;
	private PostalAddress24 pstlAdr;
	private Party38Choice id;
	private CountryCode ctryOfRes;
	private Contact4 ctctDtls;

	public Max140Text getNm() {
		return nm;
	}

	public void setNm(Max140Text nm) {
		this.nm = nm;
	}

	public PostalAddress24 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(PostalAddress24 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public Party38Choice getId() {
		return id;
	}

	public void setId(Party38Choice id) {
		this.id = id;
	}

	public CountryCode getCtryOfRes() {
		return ctryOfRes;
	}

	public void setCtryOfRes(CountryCode ctryOfRes) {
		this.ctryOfRes = ctryOfRes;
	}

	public Contact4 getCtctDtls() {
		return ctctDtls;
	}

	public void setCtctDtls(Contact4 ctctDtls) {
		this.ctctDtls = ctctDtls;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The second argument to allowChild is the tag's position in the print order, from 0 for
		// Nm up to 4 for CtctDtls; tags from another namespace or with other names get null.
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max140Text();
			} else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
				return pstlAdr = new PostalAddress24();
			} else if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
				return id = new Party38Choice();
			} else if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) {
				return ctryOfRes = new CountryCode();
			} else if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) {
				return ctctDtls = new Contact4();
			}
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
