/*
 * Holds a string code that is accepted only if it equals one fixed value.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RestrictedSMNDACode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public RestrictedSMNDACode(String value) {
        super(value);
    }

    public RestrictedSMNDACode() {
    }

    /**
     * The set holds a single entry.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        ALLOWED_VALUES.add("SMNDA");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        // The value must match exactly and case-sensitively, so "smnda" is rejected. A null value
        // is also rejected because the set holds no null.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
