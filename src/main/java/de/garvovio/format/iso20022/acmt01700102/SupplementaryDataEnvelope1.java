package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Wildcard envelope like ProprietaryData3; its content is consumed but not kept, so nothing is
 * printed.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   public SupplementaryDataEnvelope1() {}

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // Only a uri equal to "##any" is accepted; any other child makes createChild return null.
      if ("##any".equals(uri) && parser.allowChild(0)) return AnyElement.INSTANCE;
      return null;
   }
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }
   @Override
   protected void printValue(EbicsPrintStream ps) {
   }
}
