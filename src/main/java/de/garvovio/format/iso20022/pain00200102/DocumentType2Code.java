/*
 * Document type code string restricted to a fixed set of eleven four-letter values, checked once
 * the element's text has been read.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class DocumentType2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public DocumentType2Code(String value) {
        super(value);
    }

    public DocumentType2Code() {
    }

    /**
     * Filled once by the static block below. The lookup is case-sensitive, so "CINV" is accepted
     * and "cinv" is not.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(11);
    static {
        ALLOWED_VALUES.add("CINV");
        ALLOWED_VALUES.add("CMCN");
        ALLOWED_VALUES.add("CNFA");
        ALLOWED_VALUES.add("CREN");
        ALLOWED_VALUES.add("DEBN");
        ALLOWED_VALUES.add("DISP");
        ALLOWED_VALUES.add("DNFA");
        ALLOWED_VALUES.add("HIRI");
        ALLOWED_VALUES.add("MSIN");
        ALLOWED_VALUES.add("SBIN");
        ALLOWED_VALUES.add("SOAC");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The inherited handling runs before the set lookup. A value outside the set, for example
        // "ABCD", ends parsing with a SAXException that names it.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXException("Value '"+ value + "' not allowed");
        }
    }
}
