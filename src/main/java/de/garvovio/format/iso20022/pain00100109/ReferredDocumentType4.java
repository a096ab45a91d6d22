package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

/**
 * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}ReferredDocumentType4, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
 */
public class ReferredDocumentType4 extends EbicsElement {
  
  

	private static final long serialVersionUID = 1L;


  /**
   * Mandatory, and the check in endElement enforces it.
   */
  private ReferredDocumentType3Choice cdOrPrtry;

  private Max35Text issr;

  /** 
   * Get the value of cdOrPrtry. 
   * @return cdOrPrtry
   */
  public ReferredDocumentType3Choice getCdOrPrtry() {
    return cdOrPrtry;
  }
  
    
  /** 
   * Constructor. Can be used to set mandatory sub elements.
   * @param cdOrPrtry
   */
  public ReferredDocumentType4(ReferredDocumentType3Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }
    
  /** Constructor */
  public ReferredDocumentType4() {
  }
    
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws org.xml.sax.SAXException {
    if (parser.isParentUri(uri)) { 
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
        return cdOrPrtry = new ReferredDocumentType3Choice();
      }
      // Issr is optional and may only follow CdOrPrtry.
      if ("Issr".equals(localName) && parser.allowChild(1)) {
        return issr = new Max35Text();
      }
    }
    return null;
  }
  
  /**
   * Fails when the mandatory CdOrPrtry at index 0 is missing.
   */
  @Override
  protected void endElement(ElementParser parser)
      throws org.xml.sax.SAXException {
    parser.checkLastMandatory(0);
  }
  
  
  /** 
   * Get the value of issr. 
   * @return issr
   */
  public Max35Text getIssr() {
    return issr;
  }
  

  /** 
   * Set the value of issr
   * @param issr
   */
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }

}
