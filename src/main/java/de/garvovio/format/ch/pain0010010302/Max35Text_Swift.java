/*
 * Applies the same 1 to 35 character limit as the other 35-char text, but builds on
 * BasicText_Swift instead of BasicText_CH.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max35Text_Swift extends BasicText_Swift {
    
    
    private static final long serialVersionUID = 1L;

    
    public Max35Text_Swift(String value) {
      super(value);
    }

    public Max35Text_Swift() {
      super();
    }
    @Override
    protected void endElement(ElementParser elementParser) throws SAXException {
        super.endElement(elementParser);
        if (value.length()<1)
          throw new SAXParseException("Min length of 1 undershoot.", elementParser.getLocator());
        if (value.length()>35)
          throw new SAXParseException("Max length of 35 exeeded.", elementParser.getLocator());
    }

}
