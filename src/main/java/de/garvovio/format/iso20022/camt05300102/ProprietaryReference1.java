/*
 * Maps an element that pairs a type text Tp with a reference text Ref. Parsing fills the two
 * fields through createChild, endElement runs the mandatory check after the last child, and
 * printValue writes Tp before Ref.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryReference1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max35Text tp;
  private Max35Text ref;

  public Max35Text getTp() {
    return this.tp;
  }

  public Max35Text getRef() {
    return this.ref;
  }

  public ProprietaryReference1(Max35Text tp, Max35Text ref) {
    this.tp = tp;
    this.ref = ref;
  }

  public ProprietaryReference1() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // A tag whose namespace the parser does not accept as this parent's is rejected before its
    // name is looked at.
    if (!parser.isParentUri(uri))
      return null;

    if ("Tp".equals(localName)) {
      if (parser.allowChild(0)) {
        this.tp = new Max35Text();
        return this.tp;
      }
    } else if ("Ref".equals(localName)) {
      if (parser.allowChild(1)) {
        this.ref = new Max35Text();
        return this.ref;
      }
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the position createChild gives Ref.
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "Ref", this.ref);
  }
}
