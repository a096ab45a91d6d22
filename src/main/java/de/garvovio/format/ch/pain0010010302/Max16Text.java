/*
 * Holds a text element whose length must be between 1 and 16 characters once parsing has read its
 * content.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max16Text extends BasicText_CH {
    
    
    private static final long serialVersionUID = 1L;

    
    public Max16Text(String value) {
      super(value);
    }

    public Max16Text() {
      super();
    }
    @Override
    protected void endElement(ElementParser elementParser) throws SAXException {
        super.endElement(elementParser);
        if (value.length()<1)
          throw new SAXParseException("Min length of 1 undershoot.", elementParser.getLocator());
        if (value.length()>16)
          throw new SAXParseException("Max length of 16 exeeded.", elementParser.getLocator());
    }

}
