/*
 * Limits a simple string element to six fixed codes. The value is collected by SimpleStringElement
 * and checked only at the end tag during parsing, so an element built in code with the String
 * constructor is not checked here.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RemittanceLocationMethod2Code
        extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public RemittanceLocationMethod2Code(String value) {
        super(value);
    }

    public RemittanceLocationMethod2Code() {
    }

    /**
     * Filled once by the static block. The lookup is an exact, case-sensitive match, so "post"
     * fails where "POST" passes.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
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
        // super.endElement runs before the lookup. Any value not in the set, including null, stops
        // parsing with a SAXParseException that carries the parser's location.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
