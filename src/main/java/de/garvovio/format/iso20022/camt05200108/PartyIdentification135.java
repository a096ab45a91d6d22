/*
 * Parses and prints a party description with a name, a postal address, an identification choice, a
 * country of residence and contact details. Every child has a getter and a setter, and no
 * constructor requires any of them. createChild turns each recognised child name into a new field
 * object for the parser to fill. printValue writes the children in the same order as their indices
 * 0 to 4.
 */
package de.garvovio.format.iso20022.camt05200108;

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
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return (nm = new Max140Text());
			} else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
				return (pstlAdr = new PostalAddress24());
			} else if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
				// Id holds a Party38Choice, so an OrgId or PrvtId nested under it is handled by
				// that class.
				return (id = new Party38Choice());
			} else if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) {
				return (ctryOfRes = new CountryCode());
			} else if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) {
				return (ctctDtls = new Contact4());
			}
		}
		// Unrecognised names and foreign namespaces fall through to null.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Keep this order in step with the indices in createChild, because both follow the
		// element's sequence.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
		ps.printElement(null, "CtryOfRes", ctryOfRes);
		ps.printElement(null, "CtctDtls", ctctDtls);
	}

}
