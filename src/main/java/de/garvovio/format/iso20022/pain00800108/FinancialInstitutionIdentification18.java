/*
 * Holds six child elements that identify a financial institution, and each has its own getter and
 * setter. As the parser meets each tag, createChild fills the matching field, and printValue
 * writes the fields back out in the same order. There is no endElement override, so this class
 * adds no end-of-element check for required children.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification18
		extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private BICFIDec2014Identifier bICFI;
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	private LEIIdentifier lEI;
	private Max140Text nm;
	private PostalAddress24 pstlAdr;
	private GenericFinancialIdentification1 othr;

	public BICFIDec2014Identifier getBICFI() {
		return bICFI;
	}

	public void setBICFI(BICFIDec2014Identifier bICFI) {
		this.bICFI = bICFI;
	}

	public ClearingSystemMemberIdentification2 getClrSysMmbId() {
		return clrSysMmbId;
	}

	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) {
		this.clrSysMmbId = clrSysMmbId;
	}

	public LEIIdentifier getLEI() {
		return lEI;
	}

	public void setLEI(LEIIdentifier lEI) {
		this.lEI = lEI;
	}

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

	public GenericFinancialIdentification1 getOthr() {
		return othr;
	}

	public void setOthr(GenericFinancialIdentification1 othr) {
		this.othr = othr;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Each branch assigns the new child to its field and returns it so the parser can fill it.
		// Only BICFI calls allowChild with one argument; the other five pass -1 and a number that
		// rises from 1 to 5 in the order printValue uses. An unknown tag or a foreign namespace
		// yields null.
		if (parser.isParentUri(uri)) {
			if ("BICFI".equals(localName) && parser.allowChild(0))
				return bICFI = new BICFIDec2014Identifier(
						);
			if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1))
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
			if ("LEI".equals(localName) && parser.allowChild(-1, 2))
				return lEI = new LEIIdentifier(
						);
			if ("Nm".equals(localName) && parser.allowChild(-1, 3))
				return nm = new Max140Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 4))
				return pstlAdr = new PostalAddress24();
			if ("Othr".equals(localName) && parser.allowChild(-1, 5))
				return othr = new GenericFinancialIdentification1();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order of these calls fixes the order of child elements in the output, so it has to
		// stay in step with the order of the tests in createChild.
		ps.printElement(null, "BICFI", bICFI);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "LEI", lEI);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}
}
