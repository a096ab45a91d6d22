/*
 * Free text of at most 255 characters, kept exactly as read.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/**
 * Unstructured text of up to 255 characters (e.g. AdditionalOrderInfo).
 */
public class String255Type extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public String255Type() {
    }

    public String255Type(String value) {
        super(value);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        Parser p = (Parser) parser;
        // Checks the raw length before super stores the text unchanged; 256 characters throw a
        // SAXParseException, while an empty text passes since the minimum is 0.
        p.checkLength(0, 255);
        super.endElement(parser);
    }
}
