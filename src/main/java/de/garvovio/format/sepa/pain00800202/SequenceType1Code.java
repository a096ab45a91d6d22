/*
 * Holds a sequence-type code that is restricted to a fixed set of four strings once it has been
 * parsed.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public SequenceType1Code(String value) {
        super(value);
    }

    public SequenceType1Code() {
    }

    /**
     * The set is filled once in the static block and only read by endElement.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
    static {
        ALLOWED_VALUES.add("FNAL");
        ALLOWED_VALUES.add("FRST");
        ALLOWED_VALUES.add("OOFF");
        ALLOWED_VALUES.add("RCUR");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        // The value must match exactly and case-sensitively. For example, "RCUR" passes while
        // "rcur" or "RCUR " fails. The SAXParseException carries the parser's locator.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
