/*
 * Restricts a sequence-type code to four literal values. The check runs when the element ends,
 * after the superclass has processed the text, and any other value raises a parse error that
 * carries the input position.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType1Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public SequenceType1Code(String value)
  {
    super(value);
  }

  public SequenceType1Code()
  {
  }

  /**
   * Built once by the static initializer that follows. Every instance consults it and none changes
   * it afterwards.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

  static
  {
      ALLOWED_VALUES.add("FNAL");
      ALLOWED_VALUES.add("FRST");
      ALLOWED_VALUES.add("OOFF");
      ALLOWED_VALUES.add("RCUR");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // Matching is exact and case-sensitive, so "FRST" passes, while "frst" and "FRST " with a
    // trailing space both throw.
    if (!ALLOWED_VALUES.contains(value))
    {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
