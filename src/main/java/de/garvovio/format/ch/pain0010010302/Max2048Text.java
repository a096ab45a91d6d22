/*
 * Holds a text element whose length must be between 1 and 2048 characters once parsing has read
 * its content.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max2048Text extends BasicText_CH {
    
    
    private static final long serialVersionUID = 1L;

    
    public Max2048Text(String value) {
      super(value);
    }

    public Max2048Text() {
      super();
    }
    @Override
    protected void endElement(ElementParser elementParser) throws SAXException {
        super.endElement(elementParser);
        if (value.length()<1)
          throw new SAXParseException("Min length of 1 undershoot.", elementParser.getLocator());
        if (value.length()>2048)
          throw new SAXParseException("Max length of 2048 exeeded.", elementParser.getLocator());
    }

}
