package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Accepts one child element of any namespace and keeps none of its content.
 */
public class ProprietaryData3 extends EbicsElement {
  private static final long serialVersionUID = 1;
  
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    // Any element comes back as the shared AnyElement.INSTANCE, so nothing within it is stored
    // here.
    if("##any".equals(nameSpace) && parser.allowChild(0)) { return AnyElement.INSTANCE; }
    return null;
  }
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }
  /**
   * Writes nothing, because the content is not kept when parsing.
   */
  protected void printValue(EbicsPrintStream stream) { }
}
