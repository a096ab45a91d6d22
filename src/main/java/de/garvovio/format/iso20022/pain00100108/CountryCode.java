/*
 * Parses a string element and, once its text is complete, checks the text against a pattern of two
 * capital letters A to Z, such as "DE".
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {
    private static final long serialVersionUID = 1;

    public CountryCode(String string) {
        super(string);
    }

    public CountryCode() {
        super();
    }

    /**
     * Compiled once and shared by all instances.
     */
    static private final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }
}
