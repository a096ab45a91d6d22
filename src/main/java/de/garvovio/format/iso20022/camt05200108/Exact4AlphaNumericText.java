/*
 * Holds the text of a four-character letter-and-digit element; when the element ends during
 * parsing, the parser is cast to Parser and handed a compiled pattern to check the value against.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Finite-length string of 4 characters, restricted to a-z, A-Z and 0-9.
 */
public class Exact4AlphaNumericText extends SimpleStringElement {

    private static final long serialVersionUID=1L;

    //--- constructors.
    /** Default constructor. */
    public Exact4AlphaNumericText() {
    }

    public Exact4AlphaNumericText(String value) {
        super(value);
    }

    /**
     * Compiled once and shared by every instance; it allows only ASCII letters and digits, exactly
     * four of them, so "AB12" fits the whole pattern while "AB-1" or "AB1" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{4}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }

}
