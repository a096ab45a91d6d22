/*
 * Holds a text element value that, once the parser closes the element, must be between 1 and 34
 * characters long; any other length aborts parsing with a SAXParseException.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max34Text extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max34Text(String value) {
        super(value);
    }

    public Max34Text() {
        super();
    }

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The length is measured as String.length() in UTF-16 code units, after super.endElement
        // has run.
        if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
        if (value.length()>34) throw new SAXParseException("Max length of 34 exeeded.",parser.getLocator());
    }

}
