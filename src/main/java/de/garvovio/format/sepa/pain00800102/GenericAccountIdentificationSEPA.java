/*
 * Wraps a single Id child holding a RestrictedSMNDACode: createChild creates it when an Id element
 * arrives in the parent's namespace, endElement passes index 0 to the parser's mandatory check,
 * and printValue writes it back as Id.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentificationSEPA extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private RestrictedSMNDACode id;

  public RestrictedSMNDACode getId() {
    return id;
  }
  public GenericAccountIdentificationSEPA(RestrictedSMNDACode id) {
    this.id = id;
  }
  public GenericAccountIdentificationSEPA() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Names other than Id, or Id from another namespace, return null, so no child object is made
      // for them.
      if ("Id".equals(localName) && parser.allowChild(0)) {
        id = new RestrictedSMNDACode();
        return id;
      }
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
