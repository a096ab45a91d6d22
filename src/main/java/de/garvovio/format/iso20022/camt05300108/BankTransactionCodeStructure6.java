/*
 * Family level of a bank transaction code: a family Cd followed by a SubFmlyCd. The fields come
 * either from the two-argument constructor or from parsing, where createChild accepts Cd at index
 * 0 and then SubFmlyCd at index 1. printValue writes them back in that order, and no setters exist
 * to change them afterwards.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure6 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private ExternalBankTransactionFamily1Code cd;

  /**
   * Family of the bank transaction within the domain, as a code.
   */
  public ExternalBankTransactionFamily1Code getCd() {
    return cd;
  }

  private ExternalBankTransactionSubFamily1Code subFmlyCd;

  /**
   * Specifies the business sub-product family linked to the bank transaction code.
   */
  public ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
    return subFmlyCd;
  }

  public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd, ExternalBankTransactionSubFamily1Code subFmlyCd) {
    super();
    this.cd = cd;
    this.subFmlyCd = subFmlyCd;
  }
  
  public BankTransactionCodeStructure6() {
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      // The order is fixed: Cd at index 0 and SubFmlyCd at index 1. The new child object is kept
      // in its field and returned to be filled.
      if("Cd".equals(localName) && parser.allowChild(0)) return cd = new ExternalBankTransactionFamily1Code();
      else if("SubFmlyCd".equals(localName) && parser.allowChild(1)) return subFmlyCd = new ExternalBankTransactionSubFamily1Code();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 matches SubFmlyCd, the second child in createChild's numbering.
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Output order matches the parse order, Cd then SubFmlyCd.
    ps.printElement(null, "Cd", cd);
    ps.printElement(null, "SubFmlyCd", subFmlyCd);
  }
  
}
