/*
 * Text element that, after the base class has ended the element, throws a SAXParseException at the
 * parser's locator if the value is empty or longer than 105 characters.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max105Text extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max105Text(String value) {
        super(value);
    }

    public Max105Text() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base call runs before the checks, which read value afterwards.
        super.endElement(parser);
        if (value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        // Boundary: 105 characters pass and 106 throw.
        if (value.length() > 105) {
            throw new SAXParseException("Max length of 105 exeeded.", parser.getLocator());
        }
    }

}
