/*
 * Holds one text value and, when its element finishes parsing, throws a SAXParseException unless
 * the value is one of the two codes in ALLOWED_VALUES.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * SEPA PaymentMethodSEPACode
 */
public class PaymentMethodSEPACode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public PaymentMethodSEPACode(String value) {
        super(value);
    }

    public PaymentMethodSEPACode() {
    }

    /** Allowed values */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

    static {
        ALLOWED_VALUES.add("DD");
        ALLOWED_VALUES.add("TRF");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The lookup is exact and case-sensitive and runs after super.endElement: "DD" and "TRF"
        // pass, while "dd" or a null value fail, with the parser's locator giving the position.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
}
