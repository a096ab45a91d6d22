/*
 * Purpose code element that accepts any text of 1 to 35 characters, checked when parsing of the
 * element ends.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class ExternalPurposeCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
    public ExternalPurposeCode(String value) {

        super(value);
    }

    public ExternalPurposeCode() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        super.endElement(parser);
        // The minimum check runs first, so an empty value is reported as too short. Anything
        // longer than 35 characters is reported as too long.
        if (value.length() < 1)
            throw new SAXException("Min length of 1 undershoot.");
        if (value.length() > 35)
            throw new SAXException("Max length of 35 exeeded.");
    }
}
