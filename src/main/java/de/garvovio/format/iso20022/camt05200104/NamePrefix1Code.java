/*
 * Text element whose value must be one of four fixed codes, checked when the element closes after
 * the base class has read the text.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public NamePrefix1Code (String value) {
        super(value);
    }

    public NamePrefix1Code () {
    }

    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
    static {
        ALLOWED_VALUES.add("DOCT");
        ALLOWED_VALUES.add("MADM");
        ALLOWED_VALUES.add("MISS");
        ALLOWED_VALUES.add("MIST");
    }

    @Override
    protected void endElement (ElementParser parser) throws SAXException {
        super.endElement(parser);
        // contains uses exact, case-sensitive equality, so 'doct' or ' DOCT' fails, as does a null
        // value; the exception carries the parser locator for the position.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
        }
    }
}
