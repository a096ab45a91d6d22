/*
 * Holds a country code as text and, when its element closes, checks it against a pattern of
 * exactly two letters from A to Z.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
* Identifies the ISO country code (two upper-case letters).
*/
public class CountryCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public CountryCode(String value) {
        super(value);
    }

    public CountryCode() {
    }

    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The cast needs the parser to be a SimpleStringElement.Parser, or a ClassCastException is
        // thrown. A lower-case value such as de never fits the pattern.
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }
}
