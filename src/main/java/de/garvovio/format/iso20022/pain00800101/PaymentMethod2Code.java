package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * Corresponds to element '<code>PmtMtd</code>'.
 */
public class PaymentMethod2Code extends SimpleStringElement {
    /**
     * String element limited to a fixed set of values, checked when parsing of the element ends.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a PaymentMethod2Code with a value.
     *
     * @param value The value of this PaymentMethod2Code.
     */
    public PaymentMethod2Code(String value) {
        super(value);
    }

    /**
     * Instantiates a new PaymentMethod2Code.
     */
    public PaymentMethod2Code() {
    }

    /**
     * Contains the allowed values of this element.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        // DD is the only accepted code, so any other text fails the parse.
        ALLOWED_VALUES.add("DD");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The superclass runs first and sets value; the check below depends on it.
        super.endElement(parser);
        // A value missing from the set, null included, raises a SAXException that aborts the
        // parse.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXException("Value '" + value + "' not allowed");
        }
    }
}
