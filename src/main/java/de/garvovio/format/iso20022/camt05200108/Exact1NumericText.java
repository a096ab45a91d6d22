/*
 * Holds the text of a one-digit element; when the element ends during parsing, the parser is cast
 * to Parser and handed a compiled pattern to check the value against.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Finite-length string of 1 characters, restricted to 0-9.
 */
public class Exact1NumericText extends SimpleStringElement {

    private static final long serialVersionUID=1L;

    //--- constructors.
    /** Default constructor. */
    public Exact1NumericText() {
    }

    public Exact1NumericText(String value) {
        super(value);
    }

    /**
     * Compiled once and shared by every instance; it describes exactly one ASCII digit, so "7"
     * fits the whole pattern while "12" or "a" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }

}
