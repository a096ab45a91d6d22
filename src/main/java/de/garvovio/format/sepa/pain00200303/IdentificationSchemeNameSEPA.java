/*
 * String element restricted to a fixed set of allowed values, checked once the element's text is
 * complete. The set holds the single entry SEPA.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class IdentificationSchemeNameSEPA extends SimpleStringElement {

   private static final long serialVersionUID = 1L;

   public IdentificationSchemeNameSEPA(String value) {
      super(value);
   }

   public IdentificationSchemeNameSEPA() {}

   private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

   static {
      ALLOWED_VALUES.add("SEPA");
   }


   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The superclass step runs before the lookup. Any value outside the set fails with a
      // SAXParseException at the parser's location, and because String matching in a HashSet is
      // case-sensitive, "sepa" fails too.
      super.endElement(parser);
      if (!ALLOWED_VALUES.contains(value))
         throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
   }

}
