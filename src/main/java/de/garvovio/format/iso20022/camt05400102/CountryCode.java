/*
 * Checks, when its element ends, that a parsed string is a two-letter upper-case code.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {
    
    private static final long serialVersionUID = 1L;

    public CountryCode(String value) {
        super(value);
    }

    public CountryCode() {
    }

    /**
     * Exactly two characters from A to Z: "DE" fits, but "de" or "D1" does not. The cast below
     * assumes the parser is a SimpleStringElement.Parser.
     */
    private final static Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }
}
