/*
 * Restricts a string element to a fixed set of codes, checked once the element closes. Any value
 * outside the set raises a parse exception carrying the parser's location.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3CodeSEPA extends SimpleStringElement{
private static final long serialVersionUID = 1L;
  /**
   * Konstruktor for DocumentType3CodeSEPA.
   */
  public DocumentType3CodeSEPA(String value) {
    super(value);
  }

  /**
   * Konstruktor for DocumentType3CodeSEPA. Bitte setzen Sie value selbst.
   */
  public DocumentType3CodeSEPA() {
    super();
  }

  /**
   * Sized for its single entry; adding codes here widens what endElement accepts.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
  static {
    ALLOWED_VALUES.add("SCOR");
  }


  @Override
  protected void endElement(ElementParser parser)  throws SAXException {
    super.endElement(parser);
    // Membership is an exact, case-sensitive match, so "scor" or " SCOR" is rejected.
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
