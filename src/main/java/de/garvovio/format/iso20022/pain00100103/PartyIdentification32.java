/*
 * Holds a party's Nm, PstlAdr, Id, CtryOfRes and CtctDtls children, each with a getter and a
 * setter. createChild fills a field when its tag arrives in the parent's namespace, passing
 * allowChild positions 0 to 4 in the same order that printValue writes the children. The class has
 * no endElement override, so it adds no mandatory-child check of its own.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max140Text nm;
	private PostalAddress6 pstlAdr;
	/**
	 * Id is a Party6Choice, so it carries either an OrgId or a PrvtId.
	 */
	private Party6Choice id;
	private CountryCode ctryOfRes;
	private ContactDetails2 ctctDtls;

	public Max140Text getNm() {
		return nm;
	}

	public void setNm(final Max140Text nm) {
		this.nm = nm;
	}

	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(final PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public Party6Choice getId() {
		return id;
	}

	public void setId(final Party6Choice id) {
		this.id = id;
	}

	public CountryCode getCtryOfRes() {
		return ctryOfRes;
	}

	public void setCtryOfRes(final CountryCode ctryOfRes) {
		this.ctryOfRes = ctryOfRes;
	}

	public ContactDetails2 getCtctDtls() {
		return ctctDtls;
	}

	public void setCtctDtls(final ContactDetails2 ctctDtls) {
		this.ctctDtls = ctctDtls;
	}

	public PartyIdentification32() {
		
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max140Text();
			}
			// From here on, the second argument to allowChild is the child's position: PstlAdr 1,
			// Id 2, CtryOfRes 3, CtctDtls 4.
			if ("PstlAdr".equals(localName) && parser.allowChild(-1,1)) {
				return pstlAdr = new PostalAddress6();
			}
			if ("Id".equals(localName) && parser.allowChild(-1,2)) {
				return id = new Party6Choice();
			}
			if ("CtryOfRes".equals(localName) && parser.allowChild(-1,3)) {
				return ctryOfRes = new CountryCode();
			}
			if ("CtctDtls".equals(localName) && parser.allowChild(-1,4)) {
				return ctctDtls = new ContactDetails2();
			}
		}
		// Null is returned for other namespaces, unknown names and positions the parser refuses.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Every field is passed, including ones never set; order matches the positions used in
		// createChild.
		ps.printElement(null,"Nm", nm);
		ps.printElement(null,"PstlAdr", pstlAdr);
		ps.printElement(null,"Id", id);
		ps.printElement(null,"CtryOfRes", ctryOfRes);
		ps.printElement(null,"CtctDtls", ctctDtls);
	}
}
