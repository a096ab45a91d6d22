/*
 * Text element limited to decimal digits, one to fifteen of them, checked against a precompiled
 * pattern when the element closes.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {

   private static final long serialVersionUID = 1L;

   public Max15NumericText(String value) {
      super(value);
   }

   public Max15NumericText() {}

   /**
    * Compiled once and shared by all instances. A whole value such as 123 matches the pattern,
    * while 12a or sixteen digits do not.
    */
   private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      ((Parser)parser).checkPattern(PATTERN);
   }

}
