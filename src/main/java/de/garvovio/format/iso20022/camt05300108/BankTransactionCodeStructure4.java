package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Both children are optional: Domn, the structured code, and Prtry, the proprietary code. There is
 * no endElement check, so an empty element is accepted.
 */
public class BankTransactionCodeStructure4 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private BankTransactionCodeStructure5 domn;

  /**
   * Domain, family and sub-family of the bank transaction code, in a structured form.
   */
  public BankTransactionCodeStructure5 getDomn() {
    return domn;
  }

  /**
   * Domain, family and sub-family of the bank transaction code, in a structured form.
   */
  public void setDomn(BankTransactionCodeStructure5 domn) {
    this.domn = domn;
  }
  
  private ProprietaryBankTransactionCodeStructure1 prtry;

  /**
   * Proprietary bank transaction code to identify the underlying transaction.
   */
  public ProprietaryBankTransactionCodeStructure1 getPrtry() {
    return prtry;
  }

  /**
   * Proprietary bank transaction code to identify the underlying transaction.
   */
  public void setPrtry(ProprietaryBankTransactionCodeStructure1 prtry) {
    this.prtry = prtry;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // allowChild(-1, 1) lets Prtry follow either nothing at all (-1) or Domn, so Prtry alone is
    // valid but Prtry before Domn is not.
    if(parser.isParentUri(uri)) {
      if("Domn".equals(localName) && parser.allowChild(0)) return domn = new BankTransactionCodeStructure5();
      else if("Prtry".equals(localName) && parser.allowChild(-1, 1)) return prtry = new ProprietaryBankTransactionCodeStructure1();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Children that are null are presumably skipped by printElement, since both children here are
    // optional.
    ps.printElement(null, "Domn", domn);
    ps.printElement(null, "Prtry", prtry);
  }
  
}
