package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type class for {@link AmountRangeBoundary1}.
 *
 * <p>Amount range boundaries.
 */
public class AmountRangeBoundary1 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private ImpliedCurrencyAndAmount bdryAmt;
  private YesNoIndicator incl;

  /** Get <code>BdryAmt</code> ({@link #bdryAmt}). */
  public ImpliedCurrencyAndAmount getBdryAmt() {
    return bdryAmt;
  }

  /** Get <code>Incl</code> ({@link #incl}). */
  public YesNoIndicator getIncl() {
    return incl;
  }

  /**
   * Constructor to create an instance with only the mandatory <code>BdryAmt</code> field
   * and the mandatory <code>Incl</code> field.
   */
  public AmountRangeBoundary1(ImpliedCurrencyAndAmount bdryAmt, YesNoIndicator incl) {
    this.bdryAmt = bdryAmt;
    this.incl = incl;
  }

  /** Constructor for the empty instance. */
  public AmountRangeBoundary1() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      // BdryAmt at position 0 precedes Incl at position 1.
      if ("BdryAmt".equals(localName) && parser.allowChild(0)) {
        return (bdryAmt = new ImpliedCurrencyAndAmount());
      }
      if ("Incl".equals(localName) && parser.allowChild(1)) {
        return (incl = new YesNoIndicator());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Both the boundary amount and the inclusion flag are required up to position 1.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BdryAmt", bdryAmt);
    ps.printElement(null, "Incl", incl);
  }
}
