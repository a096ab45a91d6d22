package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Balance type: CdOrPrtry is required, and SubTp may follow it.
 */
public class BalanceType13 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private BalanceType10Choice cdOrPrtry;

  /**
   * Set of elements used to identify the nature, characteristics or function of the balance.
   */
  public BalanceType10Choice getCdOrPrtry() {
    return cdOrPrtry;
  }
  
  private BalanceSubType1Choice subTp;

  /**
   * Subtype of the balance, providing further detail on the nature of the balance.
   */
  public BalanceSubType1Choice getSubTp() {
    return subTp;
  }

  /**
   * Subtype of the balance, providing further detail on the nature of the balance.
   */
  public void setSubTp(BalanceSubType1Choice subTp) {
    this.subTp = subTp;
  }

  public BalanceType13(BalanceType10Choice cdOrPrtry) {
    super();
    this.cdOrPrtry = cdOrPrtry;
  }
  
  public BalanceType13() {
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Slot 0 is the required CdOrPrtry and slot 1 the optional SubTp. The increasing indexes make
    // the parser reject SubTp when it appears before CdOrPrtry.
    if(parser.isParentUri(uri)) {
      if("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new BalanceType10Choice();
      else if("SubTp".equals(localName) && parser.allowChild(1)) return subTp = new BalanceSubType1Choice();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Fails the parse when CdOrPrtry, slot 0, is absent.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The output order follows the slot order used in parsing, so a printed element parses back
    // the same way.
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "SubTp", subTp);
  }
  
}
