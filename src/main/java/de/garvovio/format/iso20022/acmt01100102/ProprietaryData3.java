/*
 * Accepts a child element from any namespace, whatever its name, and keeps it as AnyContent so it
 * can be written back unchanged.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.iso20022.AnyContent;

import org.xml.sax.SAXException;

/**
 * Proprietary data holding one element of any namespace, kept as read and printed back.
 */
public class ProprietaryData3 extends EbicsElement {
  private static final long serialVersionUID = 1;
  private AnyContent content;
  
  /**
   * There is no isParentUri check here, so foreign namespaces pass; the namespace and local name
   * are handed to AnyContent.
   */
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    if(parser.allowChild(0)) { return content = new AnyContent(nameSpace, local); }
    return null;
  }
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }
  protected void printValue(EbicsPrintStream stream) {
    // Nothing is printed when no child was read or set.
    if (content != null) content.print(stream);
  }
}
