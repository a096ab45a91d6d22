package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * The reference type comes at position 0 and the reference at position 1. Both are mandatory.
 */
public class CreditorReferenceInformation2_SDD_Reversal extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * CreditorReferenceType2
   * [1..1]
   * Specifies the type of creditor reference.
   */
  private CreditorReferenceType2 tp;

  public CreditorReferenceType2 getTp() {
    return tp;
  }

  /**
   * Max35Text
   * [1..1]
   * Unique reference, as assigned by the creditor, to unambiguously refer to the payment transaction. 
   * If available, the initiating party should provide this reference in the structured remittance information, to enable reconciliation by the creditor upon receipt of the amount of money.
   * If the business context requires the use of a creditor reference or a payment remit identification, and only one identifaction can be passed on, the creditor reference must be quoted in the end-to-end identification field.
   */
  private Max35Text ref;

  public Max35Text getRef() {
    return ref;
  }

  public CreditorReferenceInformation2_SDD_Reversal(CreditorReferenceType2 tp, Max35Text ref) {
    this.tp = tp;
    this.ref = ref;
  }

  public CreditorReferenceInformation2_SDD_Reversal() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Each index fixes the order of the children. "Ref" before "Tp" is not accepted by the
      // parser.
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        return this.tp = new CreditorReferenceType2();
      }
      if ("Ref".equals(localName) && parser.allowChild(1)) {
        return this.ref = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the last mandatory child, so an element that ends without "Ref" fails here.
    parser.checkLastMandatory(1);
  }

  /**
   * The print order must match the order used when parsing, so that output can be read back by
   * createChild.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    {
      EbicsElement child = this.tp;
      ps.printElement(null, "Tp", child);
    }
    {
      EbicsElement child = this.ref;
      ps.printElement(null, "Ref", child);
    }
  }

}
