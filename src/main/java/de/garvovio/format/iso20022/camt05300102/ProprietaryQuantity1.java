/*
 * Maps an element holding two Max35Text values, a type Tp and a quantity Qty. createChild creates
 * and stores the child named by each tag for the parser to fill, and printValue writes them back
 * as Tp then Qty.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryQuantity1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max35Text tp;
  private Max35Text qty;

  public Max35Text getTp() {
    return this.tp;
  }

  public Max35Text getQty() {
    return this.qty;
  }

  public ProprietaryQuantity1(Max35Text tp, Max35Text qty) {
    this.tp = tp;
    this.qty = qty;
  }

  public ProprietaryQuantity1() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (!parser.isParentUri(uri))
      return null;

    if ("Tp".equals(localName)) {
      if (parser.allowChild(0)) {
        this.tp = new Max35Text();
        return this.tp;
      }
    } else if ("Qty".equals(localName)) {
      if (parser.allowChild(1)) {
        this.qty = new Max35Text();
        return this.qty;
      }
    }

    // Reached for any other local name, or when allowChild refuses the child, so nothing is
    // stored.
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "Qty", this.qty);
  }
}
