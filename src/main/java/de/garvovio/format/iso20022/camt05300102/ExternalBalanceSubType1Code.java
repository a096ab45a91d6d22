/*
 * Stores one code string taken from XML text. At the end of its element it raises a
 * SAXParseException, with the current locator, if the value is shorter than 1 or longer than 4
 * characters.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalBalanceSubType1Code
        extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;


    public ExternalBalanceSubType1Code(String value) {
        super(value);
    }


    public ExternalBalanceSubType1Code() {
    }


    @Override
    protected void endElement(ElementParser parser)
            throws SAXException
    {
        // The length rule runs only after the base class has handled the closing tag. A
        // 3-character value passes, and a 5-character value triggers the second exception.
        super.endElement(parser);
        if (value.length() < 1)
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        if (value.length() > 4)
            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
}
