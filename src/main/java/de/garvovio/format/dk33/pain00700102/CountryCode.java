/*
 * Checks a string element against a pattern once its text is complete: super.endElement runs
 * first, then the parser, cast to SimpleStringElement.Parser, checks the value against PATTERN.
 */
package de.garvovio.format.dk33.pain00700102;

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
        super();
    }
    
    /**
     * The pattern admits only the letters A to Z, two of them, so a value such as "de" fails.
     */
    private static final Pattern PATTERN = Pattern
        .compile("[A-Z]{2,2}");
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }
}
