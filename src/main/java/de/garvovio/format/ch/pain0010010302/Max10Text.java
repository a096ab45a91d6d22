/*
 * Holds a text element whose length must be between 1 and 10 characters once parsing has read its
 * content.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max10Text extends BasicText_CH {
    
    
    private static final long serialVersionUID = 1L;

    
    public Max10Text(String value) {
      super(value);
    }

    public Max10Text() {
      super();
    }
    @Override
    protected void endElement(ElementParser elementParser) throws SAXException {
        super.endElement(elementParser);
        // Both limits come after the inherited check and count String.length() chars. An 11-char
        // value passes the first test but fails the second, with 11 > 10.
        if (value.length()<1)
          throw new SAXParseException("Min length of 1 undershoot.", elementParser.getLocator());
        if (value.length()>10)
          throw new SAXParseException("Max length of 10 exeeded.", elementParser.getLocator());
    }

}
