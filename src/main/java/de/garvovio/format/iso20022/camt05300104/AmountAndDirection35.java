package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type class for {@link AmountAndDirection35}.
 *
 * <p>Amount of money and direction of the booking.
 */
public class AmountAndDirection35 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private NonNegativeDecimalNumber amt;
  private CreditDebitCode cdtDbtInd;

  /** Get <code>Amt</code> ({@link #amt}). */
  public NonNegativeDecimalNumber getAmt() {
    return amt;
  }

  /** Get <code>CdtDbtInd</code> ({@link #cdtDbtInd}). */
  public CreditDebitCode getCdtDbtInd() {
    return cdtDbtInd;
  }

  /**
   * Constructor to create an instance with only the mandatory <code>Amt</code> field and
   * the mandatory <code>CdtDbtInd</code> field.
   */
  public AmountAndDirection35(NonNegativeDecimalNumber amt, CreditDebitCode cdtDbtInd) {
    this.amt = amt;
    this.cdtDbtInd = cdtDbtInd;
  }

  /** Constructor for the empty instance. */
  public AmountAndDirection35() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      // Amt at position 0 must come before CdtDbtInd at position 1.
      if ("Amt".equals(localName) && parser.allowChild(0)) {
        return (amt = new NonNegativeDecimalNumber());
      }
      if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
        return (cdtDbtInd = new CreditDebitCode());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Both children are mandatory, so the check reaches position 1.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
  }
}
