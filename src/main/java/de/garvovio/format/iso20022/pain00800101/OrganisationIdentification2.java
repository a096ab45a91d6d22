/*
 * Element holding nine identifier children of an organisation (BIC, IBEI, BEI, EANGLN, USCHU,
 * DUNS, BkPtyId, TaxIdNb, PrtryId), each with a getter and setter. The fields are filled either
 * through the setters or, during parsing, by createChild, which creates the matching child empty,
 * stores it and returns it to the parser. printValue writes the same nine names in the same order.
 * Unlike the name-and-address classes, this class does not override endElement, so it makes no
 * checkLastMandatory call of its own.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentification2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Each identifier field stays null until a setter is called or the parser meets the matching
   * child element.
   */
  private BICIdentifier bIC;

  public BICIdentifier getBIC() {
    return bIC;
  }

  public void setBIC(BICIdentifier bIC) {
    this.bIC=bIC;
  }

  private IBEIIdentifier iBEI;

  public IBEIIdentifier getIBEI() {
    return iBEI;
  }

  public void setIBEI(IBEIIdentifier iBEI) {
    this.iBEI=iBEI;
  }

  private BEIIdentifier bEI;

  public BEIIdentifier getBEI() {
    return bEI;
  }

  public void setBEI(BEIIdentifier bEI) {
    this.bEI=bEI;
  }

  private EANGLNIdentifier eANGLN;

  public EANGLNIdentifier getEANGLN() {
    return eANGLN;
  }

  public void setEANGLN(EANGLNIdentifier eANGLN) {
    this.eANGLN=eANGLN;
  }

  private CHIPSUniversalIdentifier uSCHU;

  public CHIPSUniversalIdentifier getUSCHU() {
    return uSCHU;
  }

  public void setUSCHU(CHIPSUniversalIdentifier uSCHU) {
    this.uSCHU=uSCHU;
  }

  private DunsIdentifier dUNS;

  public DunsIdentifier getDUNS() {
    return dUNS;
  }

  public void setDUNS(DunsIdentifier dUNS) {
    this.dUNS=dUNS;
  }

  private Max35Text bkPtyId;

  public Max35Text getBkPtyId() {
    return bkPtyId;
  }

  public void setBkPtyId(Max35Text bkPtyId) {
    this.bkPtyId=bkPtyId;
  }

  private Max35Text taxIdNb;

  public Max35Text getTaxIdNb() {
    return taxIdNb;
  }

  public void setTaxIdNb(Max35Text taxIdNb) {
    this.taxIdNb=taxIdNb;
  }

  private GenericIdentification3 prtryId;

  public GenericIdentification3 getPrtryId() {
    return prtryId;
  }

  public void setPrtryId(GenericIdentification3 prtryId) {
    this.prtryId=prtryId;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Children outside the parent's namespace, unknown local names and children refused by the
    // parser all fall through to the final null.
    if(parser.isParentUri(uri)) {
      // BIC alone uses the one-argument allowChild(0). Each later child uses allowChild(-1, n),
      // where n runs from 1 to 8 in the same order as printValue.
      if("BIC".equals(localName)) if(parser.allowChild(0)) return bIC=new BICIdentifier();
      if("IBEI".equals(localName)) if(parser.allowChild(-1,1)) return iBEI=new IBEIIdentifier();
      if("BEI".equals(localName)) if(parser.allowChild(-1,2)) return bEI=new BEIIdentifier();
      if("EANGLN".equals(localName)) if(parser.allowChild(-1,3)) return eANGLN=new EANGLNIdentifier();
      if("USCHU".equals(localName)) if(parser.allowChild(-1,4)) return uSCHU=new CHIPSUniversalIdentifier();
      if("DUNS".equals(localName)) if(parser.allowChild(-1,5)) return dUNS=new DunsIdentifier();
      // BkPtyId and TaxIdNb share the type Max35Text, so each is limited to 1 to 35 characters.
      // Only the element name decides which field receives the instance.
      if("BkPtyId".equals(localName)) if(parser.allowChild(-1,6)) return bkPtyId=new Max35Text();
      if("TaxIdNb".equals(localName)) if(parser.allowChild(-1,7)) return taxIdNb=new Max35Text();
      if("PrtryId".equals(localName)) if(parser.allowChild(-1,8)) return prtryId=new GenericIdentification3();
    }
    return null;
  }

  /**
   * All nine fields are handed to printElement, including fields still null; what is written for
   * an absent child is left to EbicsPrintStream.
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
