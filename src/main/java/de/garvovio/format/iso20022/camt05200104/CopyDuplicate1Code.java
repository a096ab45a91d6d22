package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
* Specifies whether a message is a copy, a duplicate or a copy of a duplicate
* (allowed values: CODU, COPY, DUPL).
*/
public class CopyDuplicate1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public CopyDuplicate1Code(String value) {
        super(value);
    }

    public CopyDuplicate1Code() {
    }

    /**
     * Fixed set of permitted codes, filled once when the class loads and only read after that.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);

    static {
        ALLOWED_VALUES.add("CODU");
        ALLOWED_VALUES.add("COPY");
        ALLOWED_VALUES.add("DUPL");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base class finishes reading the text before the value is tested against the fixed
        // set; the comparison is exact and case-sensitive.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
