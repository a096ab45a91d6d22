/*
 * Accepts only the two codes for credit and debit direction, and raises a parse error with the
 * parser's location for any other value once the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CreditDebitCode extends SimpleStringElement {
    
    private static final long serialVersionUID = 1L;

    public CreditDebitCode(String value) {
        super(value);
    }

    public CreditDebitCode() {
    }

    /**
     * Sized for the two entries the static block adds; "CRDT" and "DBIT" pass, but "crdt" fails
     * because the lookup is case-sensitive.
     */
    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

    static {
        ALLOWED_VALUES.add("CRDT");
        ALLOWED_VALUES.add("DBIT");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
