/*
 * Wraps a single identifier child, which can be supplied to the constructor or created while
 * parsing an Id tag.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SimpleIdentificationInformation2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max34Text id;
  public Max34Text getId() {
    return id;
  }
  public SimpleIdentificationInformation2(Max34Text id) {
    this.id = id;
  }

  public SimpleIdentificationInformation2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return id = new Max34Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Called as the element closes and passes position 0, the Id slot, to checkLastMandatory. The
    // optional-only types in this package such as TaxDetails override no endElement.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
  }

}
