/*
 * Parses a text element and, once its end tag is reached, throws a SAXParseException at the
 * parser's location unless the text is one of two allowed codes.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * ISO20022 codeset with values (CRDT/DBIT).
 * 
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
        super.endElement(parser);
        // The lookup is exact, so "DBIT" passes while "Dbit" or a null value throws.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
