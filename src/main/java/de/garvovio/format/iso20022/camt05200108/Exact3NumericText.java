/*
 * Holds the text of a three-digit element; when the element ends during parsing, the parser is
 * cast to Parser and handed a compiled pattern to check the value against.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Finite-length string of 3 characters, restricted to 0-9.
 */
public class Exact3NumericText extends SimpleStringElement {

    private static final long serialVersionUID=1L;

    //--- constructors.
    /** Default constructor. */
    public Exact3NumericText() {
    }

    public Exact3NumericText(String value) {
        super(value);
    }

    /**
     * Compiled once and shared by every instance; it describes exactly three ASCII digits, so
     * "042" fits the whole pattern while "42" or "4a2" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{3}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }

}
