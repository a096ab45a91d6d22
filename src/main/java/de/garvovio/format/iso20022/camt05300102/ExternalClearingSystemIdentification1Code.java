/*
 * Holds one code string from XML text. When the element closes, it accepts lengths 1 to 5 and
 * throws a SAXParseException at the parser's location for anything shorter or longer.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalClearingSystemIdentification1Code
        extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;


    public ExternalClearingSystemIdentification1Code(String value) {
        super(value);
    }


    public ExternalClearingSystemIdentification1Code() {
    }


    @Override
    protected void endElement(ElementParser parser)
            throws SAXException
    {
        // The upper bound here is 5, not 4, so "ABCDE" passes and "ABCDEF" fails. An empty value
        // fails the first check after the base class has finished the element.
        super.endElement(parser);
        if (value.length() < 1)
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        if (value.length() > 5)
            throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
    }
}
