/*
 * Holds a currency code string and, at the end of the element, checks it through the parser
 * against a pattern of three upper-case letters.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CurrencyCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public CurrencyCode(String value) {
        super(value);
    }

    @Deprecated
    public CurrencyCode() {
    }

    private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    /**
     * Unlike the country code types, the pattern check here runs before super.endElement and casts
     * the parser to StringParser.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        ((StringParser) parser).checkPattern(PATTERN);
        super.endElement(parser);
    }
}
