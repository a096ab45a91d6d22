/*
 * Holds a code string whose length must be 1 to 5 characters at element end, one more than the
 * other code types here; failures throw SAXParseException with the parser's locator.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalClearingSystemIdentification1Code
    extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ExternalClearingSystemIdentification1Code(String value) {
        super(value);
    }

    public ExternalClearingSystemIdentification1Code() {
        super();
    }

    @Override
    protected void endElement(
        ElementParser parser)
        throws SAXException {

        super.endElement(parser);
        // Checked first, so an empty value gets the minimum message.
        if (value.length() < 1) {

            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        // Five characters such as ABCDE still pass here, while ABCDEF, at six, throws.
        if (value.length() > 5) {

            throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
        }
    }

}
