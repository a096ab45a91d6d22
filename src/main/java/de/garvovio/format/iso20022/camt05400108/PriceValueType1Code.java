/*
 * Wraps a string element restricted to three codes, checked once the parser reaches the element's
 * end tag.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the type of price representation.
 */
public class PriceValueType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public PriceValueType1Code(String value) {
        super(value);
    }
    public PriceValueType1Code() {
    }
    /**
     * Filled once in the static block below and afterwards only read, by the check in endElement.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
    static {
        ALLOWED_VALUES.add("DISC");
        ALLOWED_VALUES.add("PARV");
        ALLOWED_VALUES.add("PREM");
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Text not in the set raises a SAXParseException carrying the parser's locator, so the
        // error reports where in the document this element was read.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
}
