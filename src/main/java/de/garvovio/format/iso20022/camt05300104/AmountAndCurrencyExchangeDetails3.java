package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type class for {@link AmountAndCurrencyExchangeDetails3}.
 *
 * <p>Amount of money.
 */
public class AmountAndCurrencyExchangeDetails3 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private ActiveOrHistoricCurrencyAndAmount amt;
  private CurrencyExchange5 ccyXchg;

  /** Get <code>Amt</code> ({@link #amt}). */
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }

  /** Get <code>CcyXchg</code> ({@link #ccyXchg}). */
  public CurrencyExchange5 getCcyXchg() {
    return ccyXchg;
  }

  /** Set <code>CcyXchg</code> ({@link #ccyXchg}). */
  public void setCcyXchg(CurrencyExchange5 ccyXchg) {
    this.ccyXchg = ccyXchg;
  }

  /**
   * Constructor to create an instance with only the mandatory <code>Amt</code> field.
   */
  public AmountAndCurrencyExchangeDetails3(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }

  /** Constructor for the empty instance. */
  public AmountAndCurrencyExchangeDetails3() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      // Amt is at position 0 and CcyXchg at position 1, and the parser takes them in that order.
      if ("Amt".equals(localName) && parser.allowChild(0)) {
        return (amt = new ActiveOrHistoricCurrencyAndAmount());
      }
      if ("CcyXchg".equals(localName) && parser.allowChild(1)) {
        return (ccyXchg = new CurrencyExchange5());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Parsing fails unless the mandatory Amt at position 0 was seen before the element ends.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CcyXchg", ccyXchg);
  }
}
