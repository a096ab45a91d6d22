package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

/**
 * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}ProxyAccountIdentification1, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
 */
public class ProxyAccountIdentification1 extends EbicsElement {
  
  

	private static final long serialVersionUID = 1L;


  private ProxyAccountType1Choice tp;

  /** 
   * Get the value of tp. 
   * @return tp
   */
  public ProxyAccountType1Choice getTp() {
    return tp;
  }
  

  /** 
   * Set the value of tp
   * @param tp
   */
  public void setTp(ProxyAccountType1Choice tp) {
    this.tp = tp;
  }
  
  
  private Max2048Text id;

  /** 
   * Get the value of id. 
   * @return id
   */
  public Max2048Text getId() {
    return id;
  }
  
    
  /** 
   * Constructor. Can be used to set mandatory sub elements.
   * @param id
   */
  public ProxyAccountIdentification1(Max2048Text id) {
    // Sets only the mandatory Id, and Tp stays null until setTp is called.
    this.id = id;
  }
    
  /** Constructor */
  public ProxyAccountIdentification1() {
  }
    
  /**
   * Tp is optional at index 0 and Id follows at index 1.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws org.xml.sax.SAXException {
    if (parser.isParentUri(uri)) { 
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        return tp = new ProxyAccountType1Choice();
      }
      if ("Id".equals(localName) && parser.allowChild(-1, 1)) {
        return id = new Max2048Text();
      }
    }
    return null;
  }
  
  /**
   * The check fails when the mandatory Id, index 1, was never seen, so a Tp on its own is
   * rejected.
   */
  @Override
  protected void endElement(ElementParser parser)
      throws org.xml.sax.SAXException {
    parser.checkLastMandatory(1);
  }
  
  
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Id", id);
  }
}
