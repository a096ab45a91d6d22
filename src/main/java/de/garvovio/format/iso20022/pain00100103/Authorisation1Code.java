/*
 * Authorisation code string restricted, after parsing, to one of four fixed values.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Authorisation1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public Authorisation1Code(String value) {
        super(value);
    }

    public Authorisation1Code() { super(); }

    /**
     * Capacity 4 matches the four entries the static block adds.
     */
    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
    static {
        ALLOWED_VALUES.add("AUTH");
        ALLOWED_VALUES.add("FDET");
        ALLOWED_VALUES.add("FSUM");
        ALLOWED_VALUES.add("ILEV");
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        super.endElement(p);
        // Checked only after the base handling, so AUTH passes while FDE or auth raises a
        // SAXException quoting the value.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXException("Value '" + value + "' not allowed");
        }
    }
}
