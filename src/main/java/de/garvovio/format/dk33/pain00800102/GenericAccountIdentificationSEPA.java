/*
 * Models an element with one Id child of type RestrictedSMNDACode: createChild builds it when an
 * Id tag in the parent's namespace starts, endElement hands position 0 to the mandatory check, and
 * printValue writes it back under Id.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentificationSEPA extends EbicsElement {
  
  private static final long serialVersionUID = 1L;

  /**
   * Set by the one-argument constructor or by parsing, with no setter; null otherwise.
   */
  private RestrictedSMNDACode id;
  
  public RestrictedSMNDACode getId() {
    return id;
  }

  public GenericAccountIdentificationSEPA(RestrictedSMNDACode id) {
    this.id = id;
  }
  
  public GenericAccountIdentificationSEPA() {
    
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    // Tags in another namespace, or any name other than Id, get null.
    if(parser.isParentUri(uri)) {
      if("Id".equals(localName) && parser.allowChild(0)) {
        id = new RestrictedSMNDACode();
        return id;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Id holds position 0, the element's only child position.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // An unset id reaches printElement as null.
    ps.printElement(null, "Id", id);
  }
}
