/*
 * Holds a domain code at position 0 and a family structure at position 1. Both are passed to the
 * constructor or created by createChild during parsing, and neither has a setter. endElement
 * checks index 1, the position of Fmly, so the check reaches past the domain code to the family.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure5 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /* elements on level 1 */
  
  private ExternalBankTransactionDomain1Code cd;  // index base: 0
  public ExternalBankTransactionDomain1Code getCd() {
    return cd;
  }
  private BankTransactionCodeStructure6 fmly;  // index base: 1
  public BankTransactionCodeStructure6 getFmly() {
    return fmly;
  }

  public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd, BankTransactionCodeStructure6 fmly) {
    this.cd = cd;
    this.fmly = fmly;
  }

  public BankTransactionCodeStructure5() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Cd becomes an ExternalBankTransactionDomain1Code, which is filled as the child element is
      // parsed.
      if ("Cd".equals(localName) && parser.allowChild(0)) {
        return cd = new ExternalBankTransactionDomain1Code();
      }
      if ("Fmly".equals(localName) && parser.allowChild(1)) {
        return fmly = new BankTransactionCodeStructure6();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is Fmly, the last of the two children that the constructor requires.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* element on level 1 */
    ps.printElement(null, "Cd", cd);
    ps.printElement(null, "Fmly", fmly);
  }
}
