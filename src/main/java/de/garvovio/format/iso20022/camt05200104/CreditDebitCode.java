/*
 * Holds a credit or debit code as text and, when its element closes, rejects any value outside the
 * fixed set of CRDT and DBIT.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
* Indicates whether an amount is a credit or a debit (allowed values: CRDT, DBIT).
*/
public class CreditDebitCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public CreditDebitCode(String value) {
        super(value);
    }

    public CreditDebitCode() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

    static {
        ALLOWED_VALUES.add("CRDT");
        ALLOWED_VALUES.add("DBIT");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The inherited value is checked only after super.endElement has run. The match is exact
        // and case-sensitive, so crdt, or CRDT with a space added, throws a SAXParseException
        // carrying the parser's locator. A null value also fails, since HashSet.contains(null) is
        // false for this set.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
