/*
 * Accepts a string element only when its text has one to four characters, checked as the element
 * ends.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalDiscountAmountType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public ExternalDiscountAmountType1Code(String value) {
        super(value);
    }

    public ExternalDiscountAmountType1Code() {

    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Runs after super.endElement fills value. A length of 0 fails the first test, 1 to 4
        // passes, and 5 or more fails the second, each with the parser's locator.
        super.endElement(parser);
        if (value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if (value.length() > 4) {
            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
        }
    }
}
