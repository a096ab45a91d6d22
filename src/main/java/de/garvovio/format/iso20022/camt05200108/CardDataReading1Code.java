/*
 * Restricts a string element to a fixed set of eight four-letter codes, which is checked when the
 * element closes during parsing.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CardDataReading1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public CardDataReading1Code(String value) {
        super(value);
    }

    public CardDataReading1Code() {
    }

    /**
     * Filled once by the static block below. Lookups use String equality, so they are exact and
     * case-sensitive: "CTLS" passes and "ctls" is refused.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8);

    static {
        ALLOWED_VALUES.add("BRCD");
        ALLOWED_VALUES.add("CICC");
        ALLOWED_VALUES.add("CTLS");
        ALLOWED_VALUES.add("DFLE");
        ALLOWED_VALUES.add("ECTL");
        ALLOWED_VALUES.add("MGST");
        ALLOWED_VALUES.add("PHYS");
        ALLOWED_VALUES.add("TAGC");
    }

    /**
     * super.endElement runs first so that value holds the parsed text. Any value outside the set,
     * including null, aborts the parse with a SAXParseException carrying the parser's locator.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
