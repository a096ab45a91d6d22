/*
 * Wraps an account Id that may hold either an IBAN or an Othr identification, using the two-way
 * AccountIdentification4Choice. Parsing creates the empty choice when an Id child in the parent
 * namespace is admitted. checkLastMandatory runs for index 0 when the element closes, and printing
 * writes the choice under Id.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount38_SDD_Reversal extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private AccountIdentification4Choice id;

  public AccountIdentification4Choice getId() {
    return id;
  }

  public CashAccount38_SDD_Reversal(
          AccountIdentification4Choice id) {
    this.id = id;
  }
  public CashAccount38_SDD_Reversal() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Unlike the _2 and _3 account types, the Id created here also admits an Othr
      // identification.
      if ("Id".equals(localName) && parser.allowChild(0))
        return id = new AccountIdentification4Choice();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
  }

}
