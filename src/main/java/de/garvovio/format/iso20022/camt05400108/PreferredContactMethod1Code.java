/*
 * Wraps a string element whose text must be one of five fixed codes; the parent class gathers the
 * text, and the end-of-element hook rejects any other value.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies a preferred contact method's details.
 */
public class PreferredContactMethod1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public PreferredContactMethod1Code(String value) {
        super(value);
    }
    public PreferredContactMethod1Code() {
    }
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
    static {
        ALLOWED_VALUES.add("CELL");
        ALLOWED_VALUES.add("FAXX");
        ALLOWED_VALUES.add("LETT");
        ALLOWED_VALUES.add("MAIL");
        ALLOWED_VALUES.add("PHON");
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Runs first so that value holds the element's text before the check.
        super.endElement(parser);
        // Matching is exact and case-sensitive, so "cell" fails and parsing stops with a
        // SAXParseException.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
}
