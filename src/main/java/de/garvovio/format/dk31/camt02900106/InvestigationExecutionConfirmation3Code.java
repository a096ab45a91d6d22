/*
 * Restricts a simple string element to a fixed set of eighteen confirmation codes. endElement
 * first lets the superclass finish, then throws a SAXParseException carrying the parser's location
 * for any value outside the set.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class InvestigationExecutionConfirmation3Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public InvestigationExecutionConfirmation3Code(String value) {
        super(value);
    }

    public InvestigationExecutionConfirmation3Code() {
    }

    /**
     * Filled once in the static block below and only read afterwards, so all instances share the
     * same set.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
    static {
        ALLOWED_VALUES.add("CHRG");
        ALLOWED_VALUES.add("CNCL");
        ALLOWED_VALUES.add("CONF");
        ALLOWED_VALUES.add("CWFW");
        ALLOWED_VALUES.add("ICOV");
        ALLOWED_VALUES.add("IDUP");
        ALLOWED_VALUES.add("INFO");
        ALLOWED_VALUES.add("IPAY");
        ALLOWED_VALUES.add("MCOV");
        ALLOWED_VALUES.add("MODI");
        ALLOWED_VALUES.add("MWFW");
        ALLOWED_VALUES.add("PDCR");
        ALLOWED_VALUES.add("PECR");
        ALLOWED_VALUES.add("PURP");
        ALLOWED_VALUES.add("RJCR");
        ALLOWED_VALUES.add("SMTC");
        ALLOWED_VALUES.add("SMTI");
        ALLOWED_VALUES.add("UWFW");
    }

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Matching is exact and case-sensitive: "CONF" is accepted, while "conf" or a null value
        // throws.
        if (!ALLOWED_VALUES.contains(this.value))
            throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
    }
}
