/*
 * Restricts a string element to a fixed set of six codes, checked after its text is read.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public DocumentType3Code(String value) {
        super(value);
    }

    public DocumentType3Code() {

    }

    /**
     * Capacity 6 matches the six entries added below; the set is filled once, when the class
     * loads.
     */
    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
    static {
        ALLOWED_VALUES.add("DISP");
        ALLOWED_VALUES.add("FXDR");
        ALLOWED_VALUES.add("PUOR");
        ALLOWED_VALUES.add("RADM");
        ALLOWED_VALUES.add("RPIN");
        ALLOWED_VALUES.add("SCOR");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // super.endElement runs first so that value holds the parsed text; matching is exact and
        // case-sensitive, so RPIN passes and rpin is rejected with the parser's location.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
