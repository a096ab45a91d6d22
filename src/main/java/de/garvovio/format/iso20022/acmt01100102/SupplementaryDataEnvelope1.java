package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Accepts one mandatory child element of any namespace, whose content is skipped.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
  private static final long serialVersionUID = 1;
  
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    // Only the special "##any" namespace is accepted, so named children are rejected here.
    if("##any".equals(nameSpace) && parser.allowChild(0)) { return AnyElement.INSTANCE; }
    return null;
  }
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }
  /**
   * Writes nothing, because the content is not kept when parsing.
   */
  protected void printValue(EbicsPrintStream stream) { }
}
