/*
 * Holds a required Id and an optional Issr, both Max35Text. Id is set only through the constructor
 * or parsing, Issr also through setIssr, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3 extends EbicsElement {

  private static final long serialVersionUID = 1L;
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
    super();
    this.id = id;
  }

  public GenericIdentification3() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
      if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 0 is the index createChild uses for Id, the only child the constructor takes; Issr sits at
    // index 1, beyond this check.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "Issr", issr);
  }

}
