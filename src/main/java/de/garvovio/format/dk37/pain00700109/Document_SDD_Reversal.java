/*
 * Holds the single required customer payment reversal inside the root document and handles its
 * parsing and printing. createChild recognises only CstmrPmtRvsl at position 0, and endElement
 * names that same position as the last required one. printValue writes the child back under the
 * same tag. Document extends this class to add the root name and namespace.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Document_SDD_Reversal extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * CustomerPaymentReversalV09_SDD_Reversal
   * [1..1]
   * The CustomerPaymentReversal is used by a creditor to reverse a direct debit that was previously sent.
   */
  private CustomerPaymentReversalV09_SDD_Reversal cstmrPmtRvsl;

  public CustomerPaymentReversalV09_SDD_Reversal getCstmrPmtRvsl() {
    return cstmrPmtRvsl;
  }

  public Document_SDD_Reversal(CustomerPaymentReversalV09_SDD_Reversal cstmrPmtRvsl) {
    this.cstmrPmtRvsl = cstmrPmtRvsl;
  }

  public Document_SDD_Reversal() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("CstmrPmtRvsl".equals(localName) && parser.allowChild(0)) {
        // Any other local name or namespace falls through to null, so this is the only child built
        // here.
        return this.cstmrPmtRvsl = new CustomerPaymentReversalV09_SDD_Reversal();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    {
      EbicsElement child = this.cstmrPmtRvsl;
      ps.printElement(null, "CstmrPmtRvsl", child);
    }
  }

}
