/*
 * Text element limited to 1 to 1025 characters, checked after the base class has read the value.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max1025Text extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max1025Text(String value) {
        super(value);
    }

    public Max1025Text() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // String length counts UTF-16 chars, so empty text fails here and a 1026-char text fails
        // the next check, each with the parser's locator.
        if (value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if (value.length() > 1025) {
            throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
        }
    }

}
