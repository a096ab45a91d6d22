/*
 * Cash account whose single child "Id" is an AccountIdentification4Choice, so it accepts either
 * the IBAN or the Othr alternative. createChild builds that child while parsing, endElement runs
 * the mandatory check on slot 0, and printValue writes it under "Id".
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="GBIC.CashAccount16">
public class CashAccount16_GBIC extends EbicsElement {

  private static final long serialVersionUID = 1L;

  //   <element name="Id" type="AccountIdentification4Choice"/>
  private AccountIdentification4Choice id;

  public AccountIdentification4Choice getId() {
    return id;
  }
  //   </element>

  public CashAccount16_GBIC(AccountIdentification4Choice id) {
    this.id = id;
  }

  // Constructor taking no argument, typically used for parsing.
  public CashAccount16_GBIC() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // Only Id in the parent namespace at slot 0 creates a child; the empty choice is stored and
    // then filled by its own createChild.
    if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
      return id = new AccountIdentification4Choice();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Slot 0 is Id, the only child.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
  }
  //  </complexType>
}
