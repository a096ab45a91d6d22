/*
 * Code element restricted to a fixed list. When its XML element ends and the superclass has
 * finished, the value must be one of the entries in ALLOWED_VALUES. Otherwise a SAXParseException
 * naming the value is thrown with the parser's locator.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class InterestType1Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public InterestType1Code(String value) {
        super(value);
    }

    public InterestType1Code() {
    }

    /**
     * Lookup is an exact, case-sensitive string match: 'OVRN' passes, while 'ovrn' or 'OVRN ' with
     * a trailing space is rejected.
     */
    private static final HashSet<String> ALLOWED_VALUES =
            new HashSet<String>(2);

    static {
        ALLOWED_VALUES.add("INDY");
        ALLOWED_VALUES.add("OVRN");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value
                                                + "' not allowed", parser.getLocator());
        }
    }

}
