package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Holds only wildcard content; the parsed children are not stored, so printValue writes nothing
 * back.
 */
public class ProprietaryData3 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   public ProprietaryData3() {}

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // Matches only when the uri is the literal "##any"; every such child maps to the shared
      // AnyElement.INSTANCE and is not kept.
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
