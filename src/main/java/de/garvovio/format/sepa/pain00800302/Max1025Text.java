/*
 * Text element that, after the normal string handling, rejects values shorter than 1 or longer
 * than 1025 characters.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max1025Text extends SimpleStringElement{

	private static final long serialVersionUID = 1L;

	public Max1025Text(String value) {
		super(value);
	}
	
	public Max1025Text() {
		super();
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException{
        super.endElement(parser);
        // An empty value fails here, and a 1026-character value fails the next check, while 1025
        // passes; length counts UTF-16 chars, as String.length does.
        if(value.length() < 1)
        	throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        if(value.length() > 1025)
        	throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
    }

}
