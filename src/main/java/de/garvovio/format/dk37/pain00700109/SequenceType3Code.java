/*
 * Text element whose parsed value must be one of four fixed codes. Any other value stops parsing
 * with a SAXParseException that carries the parser's location.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType3Code extends SimpleStringElement
{
   private static final long serialVersionUID = 1L;
  public SequenceType3Code(String value)
   {
      super(value);
   }

   public SequenceType3Code()
   {
      super();
   }

  /**
   * Sized for the four codes added below.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

   static
   {
      // Alphabetical order
      ALLOWED_VALUES.add("FNAL");
      ALLOWED_VALUES.add("FRST");
      ALLOWED_VALUES.add("OOFF");
      ALLOWED_VALUES.add("RCUR");
   }

   @Override
   protected void endElement (ElementParser parser) throws SAXException
   {
      super.endElement (parser);
      // The check reads value after the inherited endElement has run. The set is case-sensitive,
      // so FRST passes but frst fails with the message Value 'frst' not allowed. A missing value
      // also fails, because null is never in the set.
      if (!ALLOWED_VALUES.contains (value))
      {
         throw new SAXParseException ("Value '" + value + "' not allowed", parser.getLocator());
      }
   }
}
