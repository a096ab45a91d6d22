/*
 * Parses and holds a security medium as an XML string element; on parsing, the text is checked
 * against a pattern of exactly four digits.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Security medium the user keeps the keys on (four digits, e.g. 0000).
 */
public class SecurityMedium extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    private static final Pattern PATTERN = Pattern.compile("\\d{4}");

    public SecurityMedium() {
    }

    public SecurityMedium(String value) {
        super(value);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        Parser p = (Parser) parser;
        // The pattern check runs before super.endElement takes over the value, so text such as 123
        // or 12a4 meets the check first.
        p.checkPattern(PATTERN);
        super.endElement(parser);
    }
}
