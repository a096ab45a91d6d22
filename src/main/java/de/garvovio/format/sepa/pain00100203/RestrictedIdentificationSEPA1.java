/*
 * Holds a string that, once the superclass has read it, is checked against PATTERN through the
 * parser; the pattern allows 1 to 35 characters, each a letter, a digit, a space or one of the
 * listed punctuation marks.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public RestrictedIdentificationSEPA1(String value) {
        super(value);
    }

    public RestrictedIdentificationSEPA1() {
    };

    private final static Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

    /**
     * The cast means only a parser of type Parser can close this element, otherwise a
     * ClassCastException follows; for example "ABC-123/45" is 10 allowed characters, while "A_B"
     * holds an underscore outside the set.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser) parser).checkPattern(PATTERN);
    }
}
