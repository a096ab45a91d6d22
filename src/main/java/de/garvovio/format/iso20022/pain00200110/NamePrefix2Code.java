/*
 * Parses a code element and, once it ends, accepts a value only if it is one of five fixed
 * four-letter codes.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public NamePrefix2Code(String value) {
        super(value);
    }

    public NamePrefix2Code() {
        super();
    }

    /**
     * Filled once by the static block below and sized for its five entries.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
    static {
        ALLOWED_VALUES.add("DOCT");
        ALLOWED_VALUES.add("MADM");
        ALLOWED_VALUES.add("MIKS");
        ALLOWED_VALUES.add("MISS");
        ALLOWED_VALUES.add("MIST");
    }

    /**
     * Runs after the base end step. The lookup is exact and case-sensitive, so "doct" or " DOCT"
     * is rejected, and the message carries the offending value and the parser's location.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
    }

}
