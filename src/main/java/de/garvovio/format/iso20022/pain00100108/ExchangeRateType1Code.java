/*
 * Limits a string element to three rate-type codes.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExchangeRateType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public ExchangeRateType1Code(String value) {
        super(value);
    }

    public ExchangeRateType1Code() {

    }

    /**
     * Three entries for three codes; the set is built once and shared by all instances.
     */
    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
    static {
        ALLOWED_VALUES.add("AGRD");
        ALLOWED_VALUES.add("SALE");
        ALLOWED_VALUES.add("SPOT");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The check must follow super.endElement so that value is set. SPOT is accepted, while an
        // empty or lower-case value makes the parse fail at the parser's current location.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
