/*
 * Restricts a string element to a fixed set of three codes. It checks the parsed value when the
 * element closes and throws a SAXParseException that carries the parser's location if the value is
 * not in the set.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RegulatoryReportingType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public RegulatoryReportingType1Code(String value) {
        super(value);
    }

    public RegulatoryReportingType1Code() {
    }

    /**
     * Filled once in the static block below and read-only after that. HashSet matching is exact
     * and case-sensitive, so "CRED" passes while "cred" fails.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);

    static {
        ALLOWED_VALUES.add("BOTH");
        ALLOWED_VALUES.add("CRED");
        ALLOWED_VALUES.add("DEBT");
    }

    /**
     * The base handling runs first, and only then is value checked. A null value also fails,
     * because HashSet.contains(null) is false here, giving the message "Value 'null' not allowed".
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
