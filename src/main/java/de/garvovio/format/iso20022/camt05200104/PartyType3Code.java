/*
 * Holds a string code and, on parsing, accepts it only if it is one of seven fixed codes. The set
 * is built once in a static block. endElement lets the inherited string handling finish before the
 * membership test.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type "PartyType3Code" including parser
 */
public class PartyType3Code extends SimpleStringElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    // -------------------------------------------------------------------------
    public PartyType3Code(final String value) {
        // This constructor stores the value unchecked; the allowed-value test applies only in
        // endElement.
        super(value);
    }

    /**
     * Empty
     */
    public PartyType3Code() {
        super();
    }

    // -------------------------------------------------------------------------
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(7);
    static {
        ALLOWED_VALUES.add("ACCP");
        ALLOWED_VALUES.add("ACQR");
        ALLOWED_VALUES.add("CISS");
        ALLOWED_VALUES.add("DLIS");
        ALLOWED_VALUES.add("ITAG");
        ALLOWED_VALUES.add("MERC");
        ALLOWED_VALUES.add("OPOI");
    }

    /*
     * (non-Javadoc)
     * @see de.garvovio.ebics.schema.SimpleStringElement#endElement(de.garvovio.ebics.schema.ElementParser)
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Matching is exact. A code outside the set, for example TAXH, which PartyType4Code
        // accepts, raises a SAXParseException at the parser's locator.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
