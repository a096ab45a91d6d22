/*
 * Code element restricted to fifteen fixed four-letter values. When the element closes during
 * parsing, the parsed value is tested against that set, and any string outside it is rejected with
 * a SAXParseException.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType5Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public DocumentType5Code(String value)
  {
    super(value);
  }

  public DocumentType5Code()
  {
  }

  /**
   * DISP is in this set and also in DocumentType3Code's set, so that one value is valid for both
   * codes.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(15);

  static
  {
    ALLOWED_VALUES.add("AROI");
    ALLOWED_VALUES.add("BOLD");
    ALLOWED_VALUES.add("CINV");
    ALLOWED_VALUES.add("CMCN");
    ALLOWED_VALUES.add("CNFA");
    ALLOWED_VALUES.add("CREN");
    ALLOWED_VALUES.add("DEBN");
    ALLOWED_VALUES.add("DISP");
    ALLOWED_VALUES.add("DNFA");
    ALLOWED_VALUES.add("HIRI");
    ALLOWED_VALUES.add("MSIN");
    ALLOWED_VALUES.add("SBIN");
    ALLOWED_VALUES.add("SOAC");
    ALLOWED_VALUES.add("TSUT");
    ALLOWED_VALUES.add("VCHR");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // This runs only on close during parsing; the String constructor passes its value straight to
    // super without this set check.
    if (!ALLOWED_VALUES.contains(this.value))
      throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
  }
}
