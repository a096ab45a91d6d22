/*
 * Wraps an account Id restricted to an IBAN through AccountIdentification4Choice_SDD_Reversal, so
 * an Othr identification is not accepted inside Id. Parsing creates the empty choice for an
 * admitted Id child in the parent namespace. checkLastMandatory runs for index 0 on close, and
 * printing writes it back under Id.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount38_SDD_Reversal_2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private AccountIdentification4Choice_SDD_Reversal id;

  public AccountIdentification4Choice_SDD_Reversal getId() {
    return id;
  }

  public CashAccount38_SDD_Reversal_2(
          AccountIdentification4Choice_SDD_Reversal id) {
    this.id = id;
  }
  public CashAccount38_SDD_Reversal_2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0))
        return id = new AccountIdentification4Choice_SDD_Reversal();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the Id child, the only one this element accepts.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
  }

}
