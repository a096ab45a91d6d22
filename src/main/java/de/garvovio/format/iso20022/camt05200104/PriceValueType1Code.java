/*
 * Holds a text element whose content must be one of three fixed codes. Any other content is
 * rejected when the element closes during parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PriceValueType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1;

    public PriceValueType1Code(String value) {
        super(value);
    }

    public PriceValueType1Code() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(3);
    static {
        ALLOWED_VALUES.add("DISC");
        ALLOWED_VALUES.add("PARV");
        ALLOWED_VALUES.add("PREM");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The lookup is exact and case-sensitive, so "disc", an empty string or a null value all
        // fail and raise a parse error carrying the parser's locator.
        if(!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }

}
