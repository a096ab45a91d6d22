/*
 * Holds a string code and, when it is read from XML, rejects any value outside a fixed set of
 * seven codes. The set is filled once in a static block. endElement runs the inherited string
 * handling before the membership test, so the test sees the parsed text.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type "POIComponentType1Code" including parser
 */
public class POIComponentType1Code extends SimpleStringElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    // -------------------------------------------------------------------------
    public POIComponentType1Code(final String value) {
        // Values passed to this constructor are not checked; only parsed values go through the set
        // test in endElement.
        super(value);
    }

    /**
     * Empty
     */
    public POIComponentType1Code() {
        super();
    }

    // -------------------------------------------------------------------------
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(7);
    static {
        ALLOWED_VALUES.add("CHIT");
        ALLOWED_VALUES.add("EMVK");
        ALLOWED_VALUES.add("EMVO");
        ALLOWED_VALUES.add("MRIT");
        ALLOWED_VALUES.add("PEDV");
        ALLOWED_VALUES.add("SECM");
        ALLOWED_VALUES.add("SOFT");
    }

    /*
     * (non-Javadoc)
     * @see de.garvovio.ebics.schema.SimpleStringElement#endElement(de.garvovio.ebics.schema.ElementParser)
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The lookup is exact and case-sensitive, so 'chit' or an empty string is rejected with a
        // SAXParseException that carries the parser's locator.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
