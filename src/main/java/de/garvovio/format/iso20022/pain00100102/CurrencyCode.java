/*
 * String type that, when its element ends, checks its value against a pattern of three uppercase
 * letters A to Z.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CurrencyCode
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public CurrencyCode(final String value)
  {
    super(value);
  }

  public CurrencyCode()
  {
    // nothing
  }

  private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

  @Override
  protected void endElement(final ElementParser parser)
    throws SAXException
  {
    // The cast below requires a SimpleStringElement.Parser; values such as EU or eur contain no
    // run of three uppercase letters and cannot match PATTERN.
    super.endElement(parser);
    ((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
