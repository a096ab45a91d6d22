/*
 * Restricts a simple string element to a fixed set of codes, which currently holds one entry. Any
 * other value is rejected when parsing of the element ends.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethodSCTCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public PaymentMethodSCTCode(String value) {
        super(value);
    }

    public PaymentMethodSCTCode() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
    static {
        ALLOWED_VALUES.add("TRF");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // This check runs after super.endElement. A parsed value such as "CHK" fails with "Value
        // 'CHK' not allowed" at the parser's location. The String constructor does no such check.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
