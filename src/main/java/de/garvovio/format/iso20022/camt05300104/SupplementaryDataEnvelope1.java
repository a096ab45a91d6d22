package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envlp content is not modelled: any child is accepted and nothing is kept or printed back.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    // Every accepted child maps to the shared AnyElement.INSTANCE, so its content is dropped.
    if ("##any".equals(nsUri)) if (parser.allowChild(0)) return AnyElement.INSTANCE;
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
  }
}
