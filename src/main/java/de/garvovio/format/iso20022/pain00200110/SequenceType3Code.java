/*
 * Text element whose content must be one of five fixed codes. The check runs when the parser
 * closes the element, so a value outside the set fails the parse at that tag with the parser's
 * location.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType3Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public SequenceType3Code(String value) {
        super(value);
    }

    public SequenceType3Code() {
        super();
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);

    static {
        ALLOWED_VALUES.add("FNAL");
        ALLOWED_VALUES.add("FRST");
        ALLOWED_VALUES.add("OOFF");
        ALLOWED_VALUES.add("RCUR");
        ALLOWED_VALUES.add("RPRE");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base handling runs first so that value holds the parsed text before it is tested.
        // The match is exact and case-sensitive: RCUR passes, while rcur throws.
        super.endElement(parser);

        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
