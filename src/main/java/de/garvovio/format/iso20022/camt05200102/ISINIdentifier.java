/*
 * A string element whose value, once parsing of it ends and the base class has done its own end
 * handling, is checked against a pattern of exactly twelve characters from A-Z and 0-9.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * [A-Z0-9]\{12,12\}
 */
public class ISINIdentifier extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ISINIdentifier(
      String value)
  {
    super(value);
  }

  public ISINIdentifier()
  {
    super();
  }

  private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{12,12}");

  @Override
  protected void endElement(
      ElementParser parser)
      throws SAXException
  {
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
