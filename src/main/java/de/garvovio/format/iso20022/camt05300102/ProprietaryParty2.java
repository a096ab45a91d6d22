/*
 * Maps an element with a Tp text and a Pty party identification. During parsing, createChild
 * creates an empty child for each recognised tag, stores it in its field and returns it for the
 * parser to fill, and printValue writes the two children back in the same order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryParty2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max35Text tp;
  private PartyIdentification32 pty;

  public Max35Text getTp() {
    return this.tp;
  }

  public PartyIdentification32 getPty() {
    return this.pty;
  }

  public ProprietaryParty2(Max35Text tp, PartyIdentification32 pty) {
    this.tp = tp;
    this.pty = pty;
  }

  public ProprietaryParty2() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (!parser.isParentUri(uri))
      return null;

    if ("Tp".equals(localName)) {
      // Tp is passed position 0 and Pty position 1, matching the print order; if allowChild
      // refuses, nothing is stored and null is returned.
      if (parser.allowChild(0)) {
        this.tp = new Max35Text();
        return this.tp;
      }
    } else if ("Pty".equals(localName)) {
      if (parser.allowChild(1)) {
        this.pty = new PartyIdentification32();
        return this.pty;
      }
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "Pty", this.pty);
  }
}
