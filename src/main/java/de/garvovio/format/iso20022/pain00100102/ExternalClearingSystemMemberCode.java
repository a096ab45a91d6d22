/*
 * Free code element whose parsed text must have 1 to 35 characters, checked when the element
 * closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class ExternalClearingSystemMemberCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
    public ExternalClearingSystemMemberCode(String value) {

        super(value);
    }

    public ExternalClearingSystemMemberCode() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        super.endElement(parser);
        // Length counts UTF-16 units. An empty value fails the minimum, 36 characters fail the
        // maximum, and 1 to 35 characters pass.
        if (value.length() < 1)
            throw new SAXException("Min length of 1 undershoot.");
        if (value.length() > 35)
            throw new SAXException("Max length of 35 exeeded.");
    }
}
