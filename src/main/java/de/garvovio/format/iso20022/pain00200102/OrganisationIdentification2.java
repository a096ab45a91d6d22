/*
 * Organisation-identification element with nine identifier children, from a BIC through a
 * proprietary identification. Each child is built when the parser reports its tag and is printed
 * back in one fixed order. createChild assigns each new child to its field and returns it for the
 * parser to fill, and printValue reads the same fields, so values from parsing and values from the
 * setters print the same way. Unlike the name-and-address and status-count types, it overrides no
 * endElement check.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentification2 extends EbicsRootElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * All nine fields start null and are set only by createChild or the setters; the getters hand
	 * back the stored reference.
	 */
	private BICIdentifier bIC;
	private IBEIIdentifier iBEI;
	private BEIIdentifier bEI;
	private EANGLNIdentifier eANGLN;
	private CHIPSUniversalIdentifier uSCHU;
	private DunsIdentifier dUNS;
	private Max35Text bkPtyId;
	private Max35Text taxIdNb;
	private GenericIdentification3 prtryId;

	
	@Override
	public String name() { return "OrganisationIdentification2"; }

	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) { 
	}

	public BICIdentifier getBIC() { return bIC; }
	public void setBIC(BICIdentifier bIC) { this.bIC = bIC; }
	
	public IBEIIdentifier getIBEI() { return iBEI; }
	public void setIBEI(IBEIIdentifier iBEI) { this.iBEI = iBEI; }
	
	public BEIIdentifier getBEI() { return bEI; }
	public void setBEI(BEIIdentifier bEI) { this.bEI = bEI; }
	
	public EANGLNIdentifier getEANGLN() { return eANGLN; }
	public void setEANGLN(EANGLNIdentifier eANGLN) { this.eANGLN = eANGLN; }
	
	public CHIPSUniversalIdentifier getUSCHU() { return uSCHU; }
	public void setUSCHU(CHIPSUniversalIdentifier uSCHU) { this.uSCHU = uSCHU; }
	
	public DunsIdentifier getDUNS() { return dUNS; }
	public void setDUNS(DunsIdentifier dUNS) { this.dUNS = dUNS; }
	
	public Max35Text getBkPtyId() { return bkPtyId; }
	public void setBkPtyId(Max35Text bkPtyId) { this.bkPtyId = bkPtyId; }
	
	public Max35Text getTaxIdNb() { return taxIdNb; }
	public void setTaxIdNb(Max35Text taxIdNb) { this.taxIdNb = taxIdNb; }
	
	public GenericIdentification3 getPrtryId() { return prtryId; }
	public void setPrtryId(GenericIdentification3 prtryId) { this.prtryId = prtryId; }	
	
	/**
	 * BIC is matched with allowChild(0), and every other tag with -1 and its position from 1 to 8,
	 * the same order printValue uses. Because && short-circuits, allowChild runs only for the tag
	 * whose name matched. A name from another namespace or one not listed returns null. BkPtyId
	 * and TaxIdNb both build a Max35Text but land in separate fields.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BIC".equals(localName) &&  parser.allowChild(0)) return bIC = new BICIdentifier();
			if ("IBEI".equals(localName) &&  parser.allowChild(-1, 1)) return iBEI = new IBEIIdentifier();
			if ("BEI".equals(localName) &&  parser.allowChild(-1, 2)) return bEI = new BEIIdentifier();
			if ("EANGLN".equals(localName) &&  parser.allowChild(-1, 3)) return eANGLN = new EANGLNIdentifier();
			if ("USCHU".equals(localName) &&  parser.allowChild(-1, 4)) return uSCHU = new CHIPSUniversalIdentifier();
			if ("DUNS".equals(localName) &&  parser.allowChild(-1, 5)) return dUNS = new DunsIdentifier();
			if ("BkPtyId".equals(localName) &&  parser.allowChild(-1, 6)) return bkPtyId = new Max35Text();
			if ("TaxIdNb".equals(localName) &&  parser.allowChild(-1, 7)) return taxIdNb = new Max35Text() ;
			if ("PrtryId".equals(localName) &&  parser.allowChild(-1, 8)) return prtryId = new GenericIdentification3();
		}
		return null;
	}

	/**
	 * Writes BIC first and PrtryId last, each with null as the first argument.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BIC", bIC);
		ps.printElement(null, "IBEI", iBEI);
		ps.printElement(null, "BEI", bEI);
		ps.printElement(null, "EANGLN", eANGLN);
		ps.printElement(null, "USCHU", uSCHU);
		ps.printElement(null, "DUNS", dUNS);
		ps.printElement(null, "BkPtyId", bkPtyId);
		ps.printElement(null, "TaxIdNb", taxIdNb);
		ps.printElement(null, "PrtryId", prtryId);		
	}
	
}
