/*
 * Describes an account with an IBAN-only Id and a currency code Ccy that can also be set after
 * construction. Parsing admits Id through allowChild(0) and Ccy through allowChild(1), each stored
 * in a new empty element for the parser to fill. Printing writes Id and then Ccy.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount38_SDD_Reversal_3 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private AccountIdentification4Choice_SDD_Reversal id;

  private ActiveOrHistoricCurrencyCode ccy;

  public AccountIdentification4Choice_SDD_Reversal getId() {
    return id;
  }

  public ActiveOrHistoricCurrencyCode getCcy() {
    return ccy;
  }
  public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
    this.ccy = ccy;
  }

  public CashAccount38_SDD_Reversal_3(
          AccountIdentification4Choice_SDD_Reversal id) {
    this.id = id;
  }
  public CashAccount38_SDD_Reversal_3() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0))
        return id = new AccountIdentification4Choice_SDD_Reversal();
      // Ccy here uses the three-letter pattern type rather than the EUR-only one, so a code such
      // as USD passes its check.
      if ("Ccy".equals(localName) && parser.allowChild(1))
        return ccy = new ActiveOrHistoricCurrencyCode();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Only index 0 is passed, so this close check concerns Id and not Ccy.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    // Ccy is printed after Id, matching the order in which createChild accepts them.
    ps.printElement(null, "Ccy", ccy);
  }

}
