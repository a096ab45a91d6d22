/*
 * Holds an institution identification with up to five named children, each with a getter and a
 * setter. The parser fills them through createChild, and printValue writes them in a fixed order:
 * BICFI, ClrSysMmbId, Nm, PstlAdr, Othr. The class overrides no endElement, so it declares no
 * mandatory-child check.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification8  extends EbicsElement { 
	private static final long serialVersionUID = 1L;
	
	
	private BICFIIdentifier bICFI;
	public BICFIIdentifier getBICFI() { return bICFI; }
	public void setBICFI(BICFIIdentifier bICFI) { this.bICFI = bICFI; }
	
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	public ClearingSystemMemberIdentification2 getClrSysMmbId() { return clrSysMmbId; }
	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) { this.clrSysMmbId = clrSysMmbId; }
	
	private Max140Text nm;
	public Max140Text getNm() { return nm; }
	public void setNm(Max140Text nm) { this.nm = nm; }
	
	private PostalAddress6 pstlAdr;
	public PostalAddress6 getPstlAdr() { return pstlAdr; }
	public void setPstlAdr(PostalAddress6 pstlAdr) { this.pstlAdr = pstlAdr; }
	
	private GenericFinancialIdentification1 othr;
	public GenericFinancialIdentification1 getOthr() { return othr; }
	public void setOthr(GenericFinancialIdentification1 othr) { this.othr = othr; }
	
	
	
	/**
	 * BICFI is checked against position 0 with the one-argument allowChild. The others are checked
	 * against positions 1 to 4 with the two-argument form and a first argument of -1. Each
	 * accepted child replaces the field's previous value.
	 */
	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)){
			if ("BICFI".equals(localName) && parser.allowChild(0)) {
				return bICFI = new BICFIIdentifier(); 
			} else
			if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) {
				return clrSysMmbId = new ClearingSystemMemberIdentification2(); 
			} else
			if ("Nm".equals(localName) && parser.allowChild(-1, 2)) {
				return nm = new Max140Text(); 
			} else
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
				return pstlAdr = new PostalAddress6(); 
			} else
			if ("Othr".equals(localName) && parser.allowChild(-1, 4)) {
				return othr = new GenericFinancialIdentification1(); 
			} 
			
		}
		return null;
	}
	
	
	/**
	 * The order of these calls sets the order of the children in the output and matches the
	 * positions used in createChild.
	 */
	@Override protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BICFI", bICFI);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
		
	}
	
}
