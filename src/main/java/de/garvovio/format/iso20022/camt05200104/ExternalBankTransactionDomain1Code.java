/*
 * Holds a code string whose length must fall between 1 and 4 characters when the element ends;
 * each bound has its own SAXParseException message and the parser's locator.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalBankTransactionDomain1Code
    extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ExternalBankTransactionDomain1Code(String value) {
        super(value);
    }

    public ExternalBankTransactionDomain1Code() {
        super();
    }

    @Override
    protected void endElement(
        ElementParser parser)
        throws SAXException {

        super.endElement(parser);
        // An empty string fails here first and never reaches the maximum check.
        if (value.length() < 1) {

            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        // String.length() counts UTF-16 units, so a character outside the Basic Multilingual Plane
        // uses two of the four.
        if (value.length() > 4) {

            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
        }
    }

}
