/*
 * Text element restricted to four settlement method codes. The value is checked when the parser
 * closes the element, and any other value raises a SAXParseException carrying the parser's
 * locator.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SettlementMethod1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public SettlementMethod1Code(String value) {
        super(value);
    }

    public SettlementMethod1Code() {
        super();
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

    static {
        ALLOWED_VALUES.add("CLRG");
        ALLOWED_VALUES.add("COVE");
        ALLOWED_VALUES.add("INDA");
        ALLOWED_VALUES.add("INGA");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Runs the base handling first so value is populated. The HashSet lookup is exact, so CLRG
        // passes while clrg or an empty string throws.
        super.endElement(parser);

        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
