/*
 * Accepts a string element only when, after the superclass has read it, its value is exactly SEPA;
 * every other value stops parsing with a SAXParseException at the parser's location.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ServiceLevelSEPACode extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ServiceLevelSEPACode(String value) {
        super(value);
    }

    public ServiceLevelSEPACode() {
    };

    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        ALLOWED_VALUES.add("SEPA");
    }

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Comparison is exact, so "sepa" or "SEPA " fails, and a null value fails too because the
        // set holds no null.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
