/*
 * String code element accepting only CDSP or MDSP, checked exactly and case-sensitively when the
 * element closes during parsing.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UserInterface2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public UserInterface2Code(String value) {
        super(value);
    }

    public UserInterface2Code() {
    }

    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
    
    static {
    	ALLOWED_VALUES.add("CDSP");
    	ALLOWED_VALUES.add("MDSP");
    };
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Any other text, including lowercase forms of the two codes, raises a SAXParseException
        // at the parser's current location.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator()); }
    }

}
