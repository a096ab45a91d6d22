/*
 * Holds one code string read from XML text. When its element closes, it rejects the value with a
 * SAXParseException at the parser's location unless the value is 1 to 4 characters long.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalAccountIdentification1Code
        extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;


    public ExternalAccountIdentification1Code(String value) {
        super(value);
    }


    public ExternalAccountIdentification1Code() {
    }


    @Override
    protected void endElement(ElementParser parser)
            throws SAXException
    {
        // The base class finishes the element first, and only then is the inherited value checked.
        // For example, "ABCD" passes, "" fails the minimum and "ABCDE" fails the maximum.
        super.endElement(parser);
        if (value.length() < 1)
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        if (value.length() > 4)
            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
}
