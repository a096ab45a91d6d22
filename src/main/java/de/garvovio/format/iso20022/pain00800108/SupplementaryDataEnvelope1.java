package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envelope that takes exactly one element of any namespace and keeps none of its content.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
  private static final long serialVersionUID=1L;
  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
    // Every child is handed the shared AnyElement.INSTANCE, so nothing from it is stored on this
    // object.
    if ("##any".equals(uri)&&parser.allowChild(0)) {
      return AnyElement.INSTANCE;
    }
    return null;
  }
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // Requires that one such child was present.
    parser.checkLastMandatory(0);
  }
  @Override
  protected void printValue(final EbicsPrintStream ps) {
  }
}
