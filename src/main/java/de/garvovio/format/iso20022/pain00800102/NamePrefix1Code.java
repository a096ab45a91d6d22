/*
 * A string element whose parsed text must be one of four fixed codes.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "NamePrefix1Code"
 */
public class NamePrefix1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public NamePrefix1Code(final String value) {
        super(value);
    }

    public NamePrefix1Code() {
    }

    /**
     * Filled once by the static block below. contains uses String.equals, so matching is exact and
     * case-sensitive: "MIST" passes and "mist" or " MIST" is rejected.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

    static {
        ALLOWED_VALUES.add("DOCT");
        ALLOWED_VALUES.add("MADM");
        ALLOWED_VALUES.add("MISS");
        ALLOWED_VALUES.add("MIST");
    }

    /**
     * The inherited end handling runs first. Any text outside the set then aborts parsing with a
     * SAXException that quotes the rejected text.
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);

        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '"+value+"' not allowed");
    }
}
