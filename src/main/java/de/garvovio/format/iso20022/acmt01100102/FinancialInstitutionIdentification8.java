/*
 * Identifies a financial institution through five optional children: a BICFI, a clearing system
 * member id, a name, a postal address and a generic Othr identification. Each child has a getter
 * and a setter. During parsing, createChild matches the local name, stores a new element in the
 * field and returns it for the parser to fill. printValue writes the fields in the same order as
 * the indices used in createChild. No endElement override exists here, so this class makes no
 * checkLastMandatory call of its own.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification8 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private BICFIIdentifier bICFI;
	public BICFIIdentifier getBICFI() {
		return bICFI;
	}

	public void setBICFI(BICFIIdentifier bICFI) {
		this.bICFI = bICFI;
	}

	private ClearingSystemMemberIdentification2 clrSysMmbId;
	public ClearingSystemMemberIdentification2 getClrSysMmbId() {
		return clrSysMmbId;
	}

	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) {
		this.clrSysMmbId = clrSysMmbId;
	}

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

	private GenericFinancialIdentification1 othr;
	public GenericFinancialIdentification1 getOthr() {
		return othr;
	}

	public void setOthr(GenericFinancialIdentification1 othr) {
		this.othr = othr;
	}

	/**
	 * BICFI passes the single index 0; each later child passes -1 followed by an index from 1 to 4
	 * in listed order.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BICFI".equals(localName) && parser.allowChild(0))
                return bICFI = new BICFIIdentifier();

			if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1))
                return clrSysMmbId = new ClearingSystemMemberIdentification2();

            if ("Nm".equals(localName) && parser.allowChild(-1, 2))
                return nm = new Max140Text();

            if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3))
                return pstlAdr = new PostalAddress6();

            if ("Othr".equals(localName) && parser.allowChild(-1, 4))
                return othr = new GenericFinancialIdentification1();
		}
		return null;
	}

	/**
	 * The call order is the order of the children in the output.
	 */
	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "BICFI", bICFI);
		out.printElement(null, "ClrSysMmbId", clrSysMmbId);
		out.printElement(null, "Nm", nm);
		out.printElement(null, "PstlAdr", pstlAdr);
		out.printElement(null, "Othr", othr);
	}
}
