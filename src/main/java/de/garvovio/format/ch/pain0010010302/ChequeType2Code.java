/*
 * Restricts a string element to five cheque type codes. The check runs when the element ends,
 * after the superclass handling.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ChequeType2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1;

    public ChequeType2Code(String string) {
        super(string);
    }

    public ChequeType2Code() {
        super();
    }

    /**
     * Lookups are exact and case-sensitive, and only the static block below fills the set.
     */
    static private final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
    static {
        ALLOWED_VALUES.add("BCHQ");
        ALLOWED_VALUES.add("CCCH");
        ALLOWED_VALUES.add("CCHQ");
        ALLOWED_VALUES.add("DRFT");
        ALLOWED_VALUES.add("ELDR");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            // The locator passed in lets the error name the position of the rejected value in the
            // document.
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
