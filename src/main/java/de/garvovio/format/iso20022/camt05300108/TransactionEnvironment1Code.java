/*
 * Holds a string element whose text must be one of three fixed codes. The inherited string
 * handling collects the text during parsing, and the check runs when the element ends. Any other
 * value stops parsing with an error that carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Code specifying the participating parties of the transaction.
 */
public class TransactionEnvironment1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialize TransactionEnvironment1Code with the provided string value.
     */
    public TransactionEnvironment1Code(String value) {
        super(value);
    }

    /**
     * Initialize TransactionEnvironment1Code.
     */
    public TransactionEnvironment1Code() {
        super();
    }

    /**
     * The capacity of 3 matches the three codes added below. The set is filled once at class load
     * and is only read after that.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
    static {
        ALLOWED_VALUES.add("MERC");
        ALLOWED_VALUES.add("PRIV");
        ALLOWED_VALUES.add("PUBL");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The superclass call runs first, so the check sees value as the superclass leaves it. The
        // match is exact and case-sensitive: "merc" fails and "MERC" passes.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
