/*
 * Restricts a string element to a fixed set of six codes. SimpleStringElement reads the text, and
 * endElement checks it when the closing tag is handled.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Method that is used to advise the posting or remittance location.
 */
public class RemittanceLocationMethod2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public RemittanceLocationMethod2Code(String value) {
        super(value);
    }

    public RemittanceLocationMethod2Code() {
        super();
    }

    /**
     * The static block fills this set once. String equality makes the lookup case-sensitive, so a
     * code that differs only in letter case is rejected.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(6);
    static {
        ALLOWED_VALUES.add("EDIC");
        ALLOWED_VALUES.add("EMAL");
        ALLOWED_VALUES.add("FAXI");
        ALLOWED_VALUES.add("POST");
        ALLOWED_VALUES.add("SMSM");
        ALLOWED_VALUES.add("URID");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The superclass runs first so that value already holds the parsed text before the check.
        // A value outside the set stops parsing with a SAXParseException carrying the parser's
        // locator.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
