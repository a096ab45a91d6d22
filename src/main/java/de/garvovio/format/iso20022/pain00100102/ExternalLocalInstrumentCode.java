/*
 * Code element with no fixed list of values, only a length rule of 1 to 35 characters applied
 * after the inherited parse.
 */
package de.garvovio.format.iso20022.pain00100102;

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
        // Empty text raises the minimum error. A 35-character code passes, and a 36-character code
        // raises the maximum error.
        if (value.length() < 1)
            throw new SAXException("Min length of 1 undershoot.");
        if (value.length() > 35)
            throw new SAXException("Max length of 35 exeeded.");
    }
}
