/*
 * Code element restricted to six fixed four-letter values. The value is checked against the set
 * when the element closes during parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public DocumentType3Code(String value)
  {
    super(value);
  }

  public DocumentType3Code()
  {
  }

  /**
   * Filled once in the static block below and never modified afterwards.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(6);

  static
  {
    ALLOWED_VALUES.add("DISP");
    ALLOWED_VALUES.add("FXDR");
    ALLOWED_VALUES.add("PUOR");
    ALLOWED_VALUES.add("RADM");
    ALLOWED_VALUES.add("RPIN");
    ALLOWED_VALUES.add("SCOR");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // Matching is exact and case-sensitive: DISP passes, while disp throws. A null value also
    // throws, since contains(null) is false for this set. The exception carries the parser's
    // locator for the error position.
    if (!ALLOWED_VALUES.contains(this.value))
      throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
  }
}
