/*
 * Holds the identifying parts of a financial institution: BICFI, clearing-system membership, name,
 * postal address and another identification. Each part can be set separately, and the no-argument
 * constructor leaves every part null. createChild builds the matching part from each child element
 * name during parsing, and printValue writes the parts back in a fixed order. Unlike the sibling
 * classes, this class has no endElement override.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification8 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private BICFIIdentifier bICFI;
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	private Max140Text nm;
	private PostalAddress6 pstlAdr;
	private GenericFinancialIdentification1 othr;

	public BICFIIdentifier getBICFI() {
		return bICFI;
	}
	public void setBICFI(BICFIIdentifier bICFI) {
		this.bICFI = bICFI;
	}
	public ClearingSystemMemberIdentification2 getClrSysMmbId() {
		return clrSysMmbId;
	}
	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) {
		this.clrSysMmbId = clrSysMmbId;
	}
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
	public GenericFinancialIdentification1 getOthr() {
		return othr;
	}
	public void setOthr(GenericFinancialIdentification1 othr) {
		this.othr = othr;
	}

	public FinancialInstitutionIdentification8() {}

	/**
	 * BICFI uses allowChild(0). The later elements use allowChild(-1, n), where n runs 1, 2, 3, 4
	 * in the order ClrSysMmbId, Nm, PstlAdr, Othr. That order matches the order printValue writes
	 * them.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Names from another namespace fall through, and null is returned.
		if(parser.isParentUri(uri)) {
			if("BICFI".equals(localName) && parser.allowChild(0)) return bICFI = new BICFIIdentifier();
			if("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) return clrSysMmbId = new ClearingSystemMemberIdentification2();
			if("Nm".equals(localName) && parser.allowChild(-1, 2)) return nm = new Max140Text();
			if("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) return pstlAdr = new PostalAddress6();
			if("Othr".equals(localName) && parser.allowChild(-1, 4)) return othr = new GenericFinancialIdentification1();
		}
		return null;
	}

	/**
	 * Writes the five parts in a fixed order, passing null as the first argument to every
	 * printElement call. Parts that were never set are passed as null.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BICFI", bICFI);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}
}
