/*
 * Text element limited to 1 to 2048 characters, checked at the end of its XML element, after the
 * superclass's end handling. The minimum is tested before the maximum, so an empty value always
 * reports the min-length error. A value of 2049 characters reports the max-length one.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max2048Text extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max2048Text(String value) {
        super(value);
    }

    public Max2048Text() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (value.length() < 1) {
            throw new SAXParseException(
                    "Min length of 1 undershoot.", parser.getLocator());
        }
        if (value.length() > 2048) {
            throw new SAXParseException(
                    "Max length of 2048 exeeded.", parser.getLocator());
        }
    }

}
