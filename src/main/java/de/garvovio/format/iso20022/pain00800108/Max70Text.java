/*
 * Text element whose parsed content must be from 1 to 70 characters long.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max70Text extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  
  public Max70Text(String value) { super(value); }
  
  
  public Max70Text() {}
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException { super.endElement(parser);
    // super.endElement runs first so value holds the text; an empty value fails here, and one of
    // 71 characters fails the maximum check.
    if (this.value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (this.value.length() > 70) { throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
    }
  }
}
