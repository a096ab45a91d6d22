/*
 * Text element whose parsed value must be one of four settlement method codes. The set is filled
 * once in a static block and checked when the element closes.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SettlementMethod1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * This constructor does not consult ALLOWED_VALUES; only parsing checks the value.
     */
    public SettlementMethod1Code(String value) {
        super(value);
    }

    public SettlementMethod1Code() {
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
        super.endElement(parser);
        // The test is an exact, case-sensitive match, so "clrg" fails. A null value also fails,
        // giving the message "Value 'null' not allowed".
        if(!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
