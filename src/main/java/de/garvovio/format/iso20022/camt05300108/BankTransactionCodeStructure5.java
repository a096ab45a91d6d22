/*
 * Domain part of a structured bank transaction code: a domain Cd followed by a Fmly element
 * carrying the family and subfamily. Both fields are set either by the two-argument constructor or
 * during parsing through createChild, in the order Cd (index 0) then Fmly (index 1). There are no
 * setters, so after construction the fields change only through parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure5 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private ExternalBankTransactionDomain1Code cd;

  /**
   * Domain of the bank transaction, as a code.
   */
  public ExternalBankTransactionDomain1Code getCd() {
    return cd;
  }
  
  private BankTransactionCodeStructure6 fmly;

  /**
   * Family and sub-family of the bank transaction within the domain.
   */
  public BankTransactionCodeStructure6 getFmly() {
    return fmly;
  }

  public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd, BankTransactionCodeStructure6 fmly) {
    super();
    this.cd = cd;
    this.fmly = fmly;
  }
  
  public BankTransactionCodeStructure5() {
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      // Cd must come at index 0 and Fmly at index 1; each new child is stored in its field before
      // being returned for filling.
      if("Cd".equals(localName) && parser.allowChild(0)) return cd = new ExternalBankTransactionDomain1Code();
      else if("Fmly".equals(localName) && parser.allowChild(1)) return fmly = new BankTransactionCodeStructure6();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes index 1, the index createChild gives Fmly.
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Printed in the same order the parser expects, Cd before Fmly.
    ps.printElement(null, "Cd", cd);
    ps.printElement(null, "Fmly", fmly);
  }
  
}
