/*
 * Holds two Max35Text children, Id and IdTp, both supplied by the constructor and with no setters
 * afterwards; createChild fills them during parsing and printValue writes them in the same order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification4 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private Max35Text id;

  public Max35Text getId() {
    return id;
  }

  private Max35Text idTp;

  public Max35Text getIdTp() {
    return idTp;
  }

  public GenericIdentification4(Max35Text id, Max35Text idTp) {
    super();
    this.id = id;
    this.idTp = idTp;
  }

  public GenericIdentification4() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
      if ("IdTp".equals(localName) && parser.allowChild(1)) return idTp = new Max35Text();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 1, the index IdTp uses in createChild, so unlike GenericIdentification3 the last
    // mandatory child here is the second one, matching a constructor that takes both.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "IdTp", idTp);
  }

}
