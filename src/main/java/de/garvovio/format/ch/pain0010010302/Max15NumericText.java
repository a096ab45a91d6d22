/*
 * Holds a string element of up to 15 decimal digits, checked against a regular expression once
 * parsing has read its content.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {
  
  
  private static final long serialVersionUID = 1L;

  
  public Max15NumericText(String value) {
    super(value);
  }

  public Max15NumericText() {
    super();
  }
  
  @Override
    protected void endElement(ElementParser elementParser) throws SAXException {
      // The match itself is done by Parser.checkPattern, so the elementParser passed in must be a
      // Parser, or the cast throws ClassCastException.
      super.endElement(elementParser);
        ((Parser)elementParser).checkPattern(PATTERN);
    }

    private static final Pattern PATTERN; 
    static
    {
      // The pattern admits 1 to 15 ASCII digits: "007" fits it, while "12a" and any longer run of
      // digits do not.
      PATTERN = Pattern.compile("[0-9]{1,15}");
    }

}
