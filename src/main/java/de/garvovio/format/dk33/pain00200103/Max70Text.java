/*
 * Text element bounded to 1 to 70 characters, validated once the base endElement has read the
 * value.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max70Text extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max70Text(String value) {
        super(value);
    }

    public Max70Text() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // For example, 70 chars pass, 71 fail the upper check, and an empty value fails here, each
        // with the parser's locator.
        if (value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if (value.length() > 70) {
            throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
        }
    }

}
