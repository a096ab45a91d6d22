/*
 * Parses a text element and, at its end tag, throws a SAXParseException at the parser's location
 * unless the text is one of four fixed codes.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * ISO20022 codeset with values (BOOK / MPNS / RTGS / RTNS).
 * 
 */
public class ClearingChannel2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ClearingChannel2Code(String value) {
        super(value);
    }

    public ClearingChannel2Code() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

    static {
        ALLOWED_VALUES.add("BOOK");
        ALLOWED_VALUES.add("MPNS");
        ALLOWED_VALUES.add("RTGS");
        ALLOWED_VALUES.add("RTNS");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The lookup is exact and case-sensitive, so "RTGS" passes and "rtgs" throws; a null value
        // also throws, since the set holds no null.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
