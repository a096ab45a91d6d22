/*
 * Parses a string element and accepts only CRDT or DBIT. Any other value causes a SAX parse error
 * that names the rejected value and gives the parser's location.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CreditDebitCode extends SimpleStringElement {
    private static final long serialVersionUID = 1;

    public CreditDebitCode(String string) {
        super(string);
    }

    public CreditDebitCode() {
        super();
    }

    static private final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
    static {
        ALLOWED_VALUES.add("CRDT");
        ALLOWED_VALUES.add("DBIT");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The match is exact and case-sensitive, so "crdt" is rejected.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
