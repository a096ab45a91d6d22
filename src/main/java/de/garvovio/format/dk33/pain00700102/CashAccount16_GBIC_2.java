/*
 * Cash account whose single child "Id" is the restricted AccountIdentification4Choice_GBIC, so
 * only an IBAN identifies it. Parsing stores the child in createChild, runs the mandatory check on
 * slot 0 at close, and prints the child under "Id".
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="GBIC.CashAccount16_2">
public class CashAccount16_GBIC_2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  //   <element name="Id" type="GBIC.AccountIdentification4Choice"/>
  private AccountIdentification4Choice_GBIC id;

  public AccountIdentification4Choice_GBIC getId() {
    return id;
  }
  //   </element>

  public CashAccount16_GBIC_2(AccountIdentification4Choice_GBIC id) {
    // Supplies the Id choice for building; the no-argument constructor leaves id null until
    // parsing.
    this.id = id;
  }

  // Constructor taking no argument, typically used for parsing.
  public CashAccount16_GBIC_2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // An Id element in the parent namespace at slot 0 yields a new, empty, IBAN-only choice, which
    // is stored and returned. Other elements yield null.
    if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
      return id = new AccountIdentification4Choice_GBIC();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Runs the parser's mandatory check on slot 0, the Id position.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
  }
  //  </complexType>
}
