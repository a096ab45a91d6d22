/*
 * Holds the parts that identify a financial institution: BIC, clearing system member id, LEI,
 * name, postal address and another identifier. During parsing createChild matches each child by
 * local name in the parent's namespace, asks the parser whether it may appear at its position, and
 * stores the new element in the matching field; printValue writes the fields back in the same
 * order. Unlike the sibling types in this package, the class adds no end-of-element check, and
 * setters let callers fill every field directly.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification18 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private BICFIDec2014Identifier bICFI;
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	private LEIIdentifier lEI;
	private Max140Text nm;
	private PostalAddress24 pstlAdr;
	private GenericFinancialIdentification1 othr;
	
	public BICFIDec2014Identifier getBICFI() { return bICFI; }
	public void setBICFI(final BICFIDec2014Identifier bICFI) { this.bICFI = bICFI; }
	public ClearingSystemMemberIdentification2 getClrSysMmbId() { return clrSysMmbId; }
	public void setClrSysMmbId(final ClearingSystemMemberIdentification2 clrSysMmbId) { this.clrSysMmbId = clrSysMmbId; }
	public LEIIdentifier getLEI() { return lEI; }
	public void setLEI(final LEIIdentifier lEI) { this.lEI = lEI; }
	public Max140Text getNm() { return nm; }
	public void setNm(final Max140Text nm) { this.nm = nm; }
	public PostalAddress24 getPstlAdr() { return pstlAdr; }
	public void setPstlAdr(final PostalAddress24 pstlAdr) { this.pstlAdr = pstlAdr; }
	public GenericFinancialIdentification1 getOthr() { return othr; }
	public void setOthr(final GenericFinancialIdentification1 othr) { this.othr = othr; }

	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// BICFI passes only index 0, while each later child passes -1 plus its position 1 to
			// 5, matching the order printValue uses.
			if ("BICFI".equals(localName) && parser.allowChild(0)) return bICFI = new de.garvovio.format.iso20022.pain00100109.BICFIDec2014Identifier();
			if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1,1)) return clrSysMmbId = new de.garvovio.format.iso20022.pain00100109.ClearingSystemMemberIdentification2();
			if ("LEI".equals(localName) && parser.allowChild(-1,2)) return lEI = new de.garvovio.format.iso20022.pain00100109.LEIIdentifier();
			if ("Nm".equals(localName) && parser.allowChild(-1,3)) return nm = new de.garvovio.format.iso20022.pain00100109.Max140Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1,4)) return pstlAdr = new de.garvovio.format.iso20022.pain00100109.PostalAddress24();
			if ("Othr".equals(localName) && parser.allowChild(-1,5)) return othr = new de.garvovio.format.iso20022.pain00100109.GenericFinancialIdentification1();
		}
		// Any other name, or any name in a different namespace, yields null and leaves the fields
		// unchanged.
		return null;
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The order of these calls sets the order of the child elements in the output.
		ps.printElement(null, "BICFI", bICFI);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "LEI", lEI);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}

}
