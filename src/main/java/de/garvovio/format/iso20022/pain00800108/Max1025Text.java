/*
 * Text element whose parsed content must be from 1 to 1025 characters long.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max1025Text extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  
  public Max1025Text(String value) { super(value); }
  
  
  public Max1025Text() {}
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException { super.endElement(parser);
    // super.endElement runs first so value holds the collected text; an empty value fails here,
    // and a value of 1026 characters fails the next check.
    if (this.value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (this.value.length() > 1025) { throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
    }
  }
}
