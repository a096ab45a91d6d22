/*
 * Holds one text value and, when its element finishes parsing, rejects every value not in
 * ALLOWED_VALUES by throwing a SAXParseException.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * SEPA OthrIdentificationCode
 */
public class OthrIdentificationCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public OthrIdentificationCode(String value) {
        super(value);
    }

    public OthrIdentificationCode() {
    }

    /** Allowed values */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

    static {
        ALLOWED_VALUES.add("NOTPROVIDED");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The check runs after super.endElement, so it tests the value the base class has settled.
        // The set lookup is exact and case-sensitive, so "NOTPROVIDED" passes, while "notprovided"
        // or a null value throws.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
}
