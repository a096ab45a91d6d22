/*
 * Validates an identifier of 1 to 35 characters once parsing ends. It uses the same character set
 * as RestrictedIdentificationSEPA1 except that a space is not allowed, so "AB 12" fails here but
 * passes there.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA2 extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public RestrictedIdentificationSEPA2(String value)
  {
    super(value);
  }

  public RestrictedIdentificationSEPA2()
  {
  }

  private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|\\']){1,35}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Runs the superclass end handling first and then the pattern check; the cast requires the
    // package's Parser.
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }
}
