/*
 * File name text of 1 to 256 characters, read with tabs and line breaks turned into blanks.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/**
 * File name on the client side (xs:normalizedString, up to 256 characters).
 */
public class FileNameStringType extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public FileNameStringType() {
    }

    public FileNameStringType(String value) {
        super(value);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        Parser p = (Parser) parser;
        // The length check runs on the raw text, and the replacement keeps the length, so a name
        // with a tab becomes one with a blank in the same place.
        p.checkLength(1, 256);
        value = p.getReplaced();
    }
}
