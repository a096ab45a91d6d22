/*
 * Models a plain identifier with a mandatory Id text and an optional Issr text. createChild fills
 * the matching field as child tags arrive, endElement checks the mandatory slot, and printValue
 * writes both back in parse order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * No setter exists, so Id comes only from the constructor or from parsing.
   */
  private Max35Text id;
  public Max35Text getId() {
    return id;
  }

  private Max35Text issr;
  public Max35Text getIssr() {
    return issr;
  }
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public GenericIdentification3(Max35Text id) {
    this.id = id;
  }
  public GenericIdentification3() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, 
      String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0))
        return (id = new Max35Text());
      if ("Issr".equals(localName) && parser.allowChild(1))
        return (issr = new Max35Text());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is Id, which the one-argument constructor requires.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "Issr", issr);
  }


}
