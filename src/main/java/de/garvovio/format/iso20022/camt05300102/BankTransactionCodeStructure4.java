/*
 * Holds a bank transaction code made of an optional domain part at position 0 and an optional
 * proprietary part at position 1. Both can be set through setters or filled by createChild during
 * parsing. No endElement override exists, so neither part is checked as mandatory when the element
 * closes.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure4 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /* elements on level 1 */
  
  private BankTransactionCodeStructure5 domn;  // index base: 0
  public BankTransactionCodeStructure5 getDomn() {
    return domn;
  }
  public void setDomn(BankTransactionCodeStructure5 element) {
    domn = element;
  }
  private ProprietaryBankTransactionCodeStructure1 prtry;  // index base: 1
  public ProprietaryBankTransactionCodeStructure1 getPrtry() {
    return prtry;
  }
  public void setPrtry(ProprietaryBankTransactionCodeStructure1 element) {
    prtry = element;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Domn".equals(localName) && parser.allowChild(0)) {
        return domn = new BankTransactionCodeStructure5();
      }
      // Prtry passes -1 ahead of its index 1, while Domn passes only index 0.
      if ("Prtry".equals(localName) && parser.allowChild(-1, 1)) {
        return prtry = new ProprietaryBankTransactionCodeStructure1();
      }
    }
    return null;
  }

  /**
   * Writes Domn before Prtry, matching their parse positions.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* element on level 1 */
    ps.printElement(null, "Domn", domn);
    ps.printElement(null, "Prtry", prtry);
  }
}
