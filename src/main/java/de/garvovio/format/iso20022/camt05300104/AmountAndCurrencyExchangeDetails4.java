package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type class for {@link AmountAndCurrencyExchangeDetails4}.
 *
 * <p>Amount of money.
 */
public class AmountAndCurrencyExchangeDetails4 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private Max35Text tp;
  private ActiveOrHistoricCurrencyAndAmount amt;
  private CurrencyExchange5 ccyXchg;

  /** Get <code>Tp</code> ({@link #tp}). */
  public Max35Text getTp() {
    return tp;
  }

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
   * Constructor to create an instance with only the mandatory <code>Tp</code> field and
   * the mandatory <code>Amt</code> field.
   */
  public AmountAndCurrencyExchangeDetails4(Max35Text tp, ActiveOrHistoricCurrencyAndAmount amt) {
    this.tp = tp;
    this.amt = amt;
  }

  /** Constructor for the empty instance. */
  public AmountAndCurrencyExchangeDetails4() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      // Tp, Amt and CcyXchg sit at positions 0, 1 and 2, so a CcyXchg arriving before Amt is
      // refused.
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        return (tp = new Max35Text());
      }
      if ("Amt".equals(localName) && parser.allowChild(1)) {
        return (amt = new ActiveOrHistoricCurrencyAndAmount());
      }
      if ("CcyXchg".equals(localName) && parser.allowChild(2)) {
        return (ccyXchg = new CurrencyExchange5());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Requires everything up to position 1 (Tp and Amt); CcyXchg at position 2 is optional.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CcyXchg", ccyXchg);
  }
}
