/*
 * Free-form code string whose length must stay between 1 and 35 characters, checked after the
 * inherited end-of-element handling.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class ExternalLocalInstrumentCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public ExternalLocalInstrumentCode(String value) {
        super(value);
    }

    public ExternalLocalInstrumentCode() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // One character is the shortest accepted length and 35 the longest; 0 or 36 characters end
        // parsing with a SAXException.
        if (value.length() < 1) {
            throw new SAXException("Min length of 1 undershoot.");
        }
        if (value.length() > 35) {
            throw new SAXException("Max length of 35 exeeded.");
        }
    }
}
