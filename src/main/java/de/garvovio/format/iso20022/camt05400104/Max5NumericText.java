/*
 * Restricts a string element to the digit pattern below, checked after the element's text is read.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * [0-9]\{1,5\}
 */
public class Max5NumericText extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public Max5NumericText(
      String value)
  {
    super(value);
  }

  public Max5NumericText()
  {
    super();
  }

  /**
   * Describes a run of one to five ASCII digits, such as "7" or "00042". Signs, spaces and letters
   * are not in it.
   */
  private static final Pattern PATTERN = Pattern.compile("[0-9]{1,5}");

  @Override
  protected void endElement(
      ElementParser parser)
      throws SAXException
  {
    // The cast assumes the parser passed in is a SimpleStringElement.Parser; any other parser type
    // throws ClassCastException.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
