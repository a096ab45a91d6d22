/*
 * Validates a parsed entry status against three codes: BOOK, INFO and PDNG.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The status of an entry on the books of the account servicer.
 * 
 */
public class EntryStatus2Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public EntryStatus2Code(String value) {
    super(value);
  }
  
  public EntryStatus2Code() {
  }
  
  /**
   * Sized for exactly the three codes added below.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
  
  static {
    ALLOWED_VALUES.add("BOOK");
    ALLOWED_VALUES.add("INFO");
    ALLOWED_VALUES.add("PDNG");
    
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Runs after super.endElement has stored the text; any other value, including lowercase
    // "book", ends parsing with a SAXParseException at the parser's location.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator()); 
  }
}
