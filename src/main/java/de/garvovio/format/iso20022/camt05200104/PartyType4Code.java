/*
 * Holds a string code and, on parsing, accepts it only if it is one of six fixed codes. Compared
 * with PartyType3Code, the set drops DLIS and OPOI and adds TAXH. endElement runs the inherited
 * string handling first, then tests membership.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type "PartyType4Code" including parser
 */
public class PartyType4Code extends SimpleStringElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    // -------------------------------------------------------------------------
    public PartyType4Code(final String value) {
        // Stores the value unchecked; the set test runs only in endElement during parsing.
        super(value);
    }

    /**
     * Empty
     */
    public PartyType4Code() {
        super();
    }

    // -------------------------------------------------------------------------
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
    static {
        ALLOWED_VALUES.add("ACCP");
        ALLOWED_VALUES.add("ACQR");
        ALLOWED_VALUES.add("CISS");
        ALLOWED_VALUES.add("ITAG");
        ALLOWED_VALUES.add("MERC");
        ALLOWED_VALUES.add("TAXH");
    }

    /*
     * (non-Javadoc)
     * @see de.garvovio.ebics.schema.SimpleStringElement#endElement(de.garvovio.ebics.schema.ElementParser)
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        // An empty or unlisted value, for example OPOI, raises a SAXParseException carrying the
        // parser's locator.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
