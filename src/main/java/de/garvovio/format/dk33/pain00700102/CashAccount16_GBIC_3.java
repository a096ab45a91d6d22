/*
 * Cash account with an "Id" child, which is the IBAN-only choice, and an optional "Ccy" currency
 * code. createChild places Id at position 0 and Ccy at position 1, endElement runs the mandatory
 * check only on slot 0, and printValue writes Id and then Ccy.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="GBIC.CashAccount16_3">
public class CashAccount16_GBIC_3 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  //   <element name="Id" type="GBIC.AccountIdentification4Choice"/>
  private AccountIdentification4Choice_GBIC id;

  public AccountIdentification4Choice_GBIC getId() {
    return id;
  }
  //   </element>

  //   <element name="Ccy" type="ActiveOrHistoricCurrencyCode" minOccurs="0"/>
  private ActiveOrHistoricCurrencyCode ccy;

  public ActiveOrHistoricCurrencyCode getCcy() {
    return ccy;
  }

  /**
   * Ccy is not part of the constructor, so callers building a message set it here when they need
   * it.
   */
  public void setCcy(ActiveOrHistoricCurrencyCode value) {
    ccy = value;
  }
  //   </element>

  public CashAccount16_GBIC_3(AccountIdentification4Choice_GBIC id) {
    this.id = id;
  }

  // Constructor taking no argument, typically used for parsing.
  public CashAccount16_GBIC_3() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return id = new AccountIdentification4Choice_GBIC();
      }
      // Ccy is admitted at position 1, after Id at position 0. Its pattern check happens when the
      // code element itself closes.
      if ("Ccy".equals(localName) && parser.allowChild(1)) {
        return ccy = new ActiveOrHistoricCurrencyCode();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Only slot 0, the Id, gets the mandatory check; Ccy at slot 1 is not checked here.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Printing follows the position order, Id before Ccy.
    ps.printElement(null, "Id", id);
    ps.printElement(null, "Ccy", ccy);
  }
  //  </complexType>
}
