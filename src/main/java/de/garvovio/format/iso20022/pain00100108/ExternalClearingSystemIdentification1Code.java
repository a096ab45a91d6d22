/*
 * Accepts a string element whose text has one to five characters, checked when the element closes;
 * the limit is one higher than most sibling code types.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public ExternalClearingSystemIdentification1Code(String value) {
        super(value);
    }

    public ExternalClearingSystemIdentification1Code() {

    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // super.endElement must come first so value holds the text. ABCDE, with five characters,
        // passes, while ABCDEF, with six, fails the maximum test with the parser's location.
        super.endElement(parser);
        if (value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if (value.length() > 5) {
            throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
        }
    }
}
