/*
 * Holds a string element and, when the element ends, rejects any text other than the two codes in
 * the set.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CreditDebitCode extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public CreditDebitCode(final String value) {
        super(value);
    }

    public CreditDebitCode() {
    }
    
    /**
     * The set is filled once in the static block below, and the comparison is exact and
     * case-sensitive, so "crdt" is refused.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
    static {
        ALLOWED_VALUES.add("CRDT");
        ALLOWED_VALUES.add("DBIT");
    }
    
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        // A null value is not in the set and also fails, with the message Value 'null' not
        // allowed; the locator lets the exception carry the position in the document.
        if (!ALLOWED_VALUES.contains(value)) {
                throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }   
    }
}
