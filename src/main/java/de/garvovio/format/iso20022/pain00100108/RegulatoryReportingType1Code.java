/*
 * String element restricted to the codes BOTH, CRED and DEBT. The code is checked when its closing
 * tag is parsed.
 */
package de.garvovio.format.iso20022.pain00100108;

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
        super();
    }

    /**
     * Capacity three for the three codes. The static block fills it once, and afterwards it is
     * only read.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
    static {
        ALLOWED_VALUES.add("BOTH");
        ALLOWED_VALUES.add("CRED");
        ALLOWED_VALUES.add("DEBT");
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // save text content
        super.endElement(parser);
        // Needs an exact, case-sensitive match, so "Both" fails. Any other value ends parsing with
        // a SAXParseException that names the value and gives the parser's position.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
