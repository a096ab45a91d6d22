/*
 * Holds a coded text value and, when parsing of it ends, rejects any value outside a fixed set of
 * four codes with a parse error that names the value.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix1Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public NamePrefix1Code( String value ) { super( value ); }

  public NamePrefix1Code() {  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
  static {
    ALLOWED_VALUES.add("DOCT");
    ALLOWED_VALUES.add("MADM");
    ALLOWED_VALUES.add("MISS");
    ALLOWED_VALUES.add("MIST");
  }

  @Override
  protected void endElement( ElementParser parser ) throws SAXException {
    super.endElement(parser);
    // Matching uses exact string equality, so "DOCT" passes while "doct" or " DOCT" throws.
    if( !ALLOWED_VALUES.contains(value) ) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }


}
