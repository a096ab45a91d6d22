/*
 * Accepts a string element whose text has one to thirty-five characters, a wider range than the
 * four-character sibling code types.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public ExternalLocalInstrument1Code(String value) {
        super(value);
    }

    public ExternalLocalInstrument1Code() {

    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Runs after super.endElement sets value. A thirty-five-character text passes and
        // thirty-six fails the maximum test; an empty text fails the minimum test.
        super.endElement(parser);
        if (value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if (value.length() > 35) {
            throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
        }
    }
}
