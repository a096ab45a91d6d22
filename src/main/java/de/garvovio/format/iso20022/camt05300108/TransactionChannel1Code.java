/*
 * Holds a string element whose text must be one of four fixed codes. The inherited string handling
 * collects the text during parsing, and the check runs when the element ends. Any other value
 * stops parsing with an error that carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Code specifying the transaction initiation channel.
 */
public class TransactionChannel1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialize TransactionChannel1Code with the provided string value.
     */
    public TransactionChannel1Code(String value) {
        super(value);
    }

    /**
     * Initialize TransactionChannel1Code.
     */
    public TransactionChannel1Code() {
        super();
    }

    /**
     * The capacity of 4 matches the four codes added below. The set is filled once when the class
     * loads and is only read after that.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
    static {
        ALLOWED_VALUES.add("ECOM");
        ALLOWED_VALUES.add("MAIL");
        ALLOWED_VALUES.add("TLPH");
        ALLOWED_VALUES.add("TVPY");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The superclass call runs first, so the check sees value as the superclass leaves it. The
        // lookup is case-sensitive, so "ecom" is rejected while "ECOM" passes.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
