/*
 * A string element whose parsed text is checked against a pattern of one to fifteen decimal
 * digits.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "Max15NumericText"
 */
public class Max15NumericText extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public Max15NumericText(final String value) {
        super(value);
    }

    public Max15NumericText() {
    }

    /**
     * Compiled once and shared by every instance. It describes 1 to 15 characters from 0 to 9, so
     * "000123" fits, but "12.5", "" and a 16-digit run do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

    /**
     * Unlike the length-checked types, the test goes through the parser cast to
     * SimpleStringElement.Parser, so a parser of another type causes a ClassCastException.
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }
}
