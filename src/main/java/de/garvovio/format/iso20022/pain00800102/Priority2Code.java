/*
 * String element limited to a closed set of two priority codes, validated when parsing of the
 * element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Priority2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public Priority2Code(final String value) { super(value); }

    public Priority2Code() { super(); }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(2);
    static {
        ALLOWED_VALUES.add("HIGH");
        ALLOWED_VALUES.add("NORM");
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Matching is exact and case-sensitive, so "norm" fails. A null value also fails, because
        // the set holds no null.
        if (!ALLOWED_VALUES.contains(value)) throw new SAXException("Value '" + value + "' not allowed");
    }

}
