/*
 * A string element whose parsed value is checked, after the base class's end handling, against a
 * pattern of one to fifteen digits.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * [0-9]\{1,15\}
 */
public class Max15NumericText extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public Max15NumericText(
      String value)
  {
    super(value);
  }

  public Max15NumericText()
  {
    super();
  }

  /**
   * The pattern has no sign: "007" fits, while "+7", the empty string and sixteen digits do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

  @Override
  protected void endElement(
      ElementParser parser)
      throws SAXException
  {
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
