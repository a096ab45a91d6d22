/*
 * Maps an element that pairs a Tp text with a Pric currency amount. createChild builds and stores
 * the child named by each incoming tag so the parser can fill it, endElement runs the final
 * mandatory check, and printValue emits Tp then Pric.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryPrice2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max35Text tp;
  private ActiveOrHistoricCurrencyAndAmount pric;

  public Max35Text getTp() {
    return this.tp;
  }

  public ActiveOrHistoricCurrencyAndAmount getPric() {
    return this.pric;
  }

  public ProprietaryPrice2(Max35Text tp, ActiveOrHistoricCurrencyAndAmount pric) {
    this.tp = tp;
    this.pric = pric;
  }

  public ProprietaryPrice2() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (!parser.isParentUri(uri))
      return null;

    if ("Tp".equals(localName)) {
      if (parser.allowChild(0)) {
        this.tp = new Max35Text();
        return this.tp;
      }
    } else if ("Pric".equals(localName)) {
      if (parser.allowChild(1)) {
        this.pric = new ActiveOrHistoricCurrencyAndAmount();
        return this.pric;
      }
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // The argument 1 is the position createChild gives Pric; both fields are set only through the
    // constructor or parsing, since neither has a setter.
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "Pric", this.pric);
  }
}
