/*
 * Holds a text value limited to a fixed set of codes. After the base class reads the text,
 * endElement rejects any value not in ALLOWED_VALUES with a SAXParseException that carries the
 * parser's location.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Agreed applicable instruction priority in markets where priority is used to determine the speed of payment.
 * 
 */
public class Priority2Code
    extends SimpleStringElement
{

    private static final long serialVersionUID = 1L;

    public Priority2Code(String value) {
        super(value);
    }

    public Priority2Code() {
    }

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The lookup is exact and case-sensitive, so "high" fails while "HIGH" passes.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException(("Value '"+ value)+"' not allowed", parser.getLocator());
        }
    }

    /**
     * Filled once by the static block below, with two codes.
     */
    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

    static {
        ALLOWED_VALUES.add("HIGH");
        ALLOWED_VALUES.add("NORM");

    }

}
