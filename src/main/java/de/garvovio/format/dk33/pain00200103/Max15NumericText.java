/*
 * Digit string element of 1 to 15 characters, matched against PATTERN once the base class has read
 * the value.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max15NumericText(String value) {
        super(value);
    }

    public Max15NumericText() {
    }

    /**
     * The pattern asks for one to fifteen characters from 0 to 9.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base call reads the value first; the pattern check after it casts the parser to
        // SimpleStringElement.Parser, so any other parser type throws ClassCastException.
        super.endElement(parser);
        ((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
