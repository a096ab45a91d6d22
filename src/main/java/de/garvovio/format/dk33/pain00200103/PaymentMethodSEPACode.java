package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Method for moving funds between accounts within a SEPA scheme.
 * The only allowed values are
 * <list>
 * <item>DD</item>
 * <item>TRF</item>
 * 
 * </list>
 * 
 */
public class PaymentMethodSEPACode extends SimpleStringElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  public PaymentMethodSEPACode(String value) {
    super(value);
  }
  
  public PaymentMethodSEPACode() {
  }
  
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
  
  static {
    // The check is case sensitive, so "dd" or "trf" fail.
    ALLOWED_VALUES.add("DD");
    ALLOWED_VALUES.add("TRF");
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The text is collected by the superclass first, so the check below sees the complete value.
    super.endElement(parser);
    // An empty or missing value is not in the set and is rejected, with the parser's current
    // location attached.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
  
}
