/*
 * Holds a service-level code string that must equal one fixed value after parsing.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ServiceLevelSEPACode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public ServiceLevelSEPACode(String value) {
        super(value);
    }

    public ServiceLevelSEPACode() {
    }

    /**
     * The set holds a single entry, filled once in the static block.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        ALLOWED_VALUES.add("SEPA");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        // The comparison is exact and case-sensitive, so "sepa" is rejected. The exception reports
        // the parser's locator.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
