/*
 * Holds one code string read from XML. When its element ends, it requires a length of 1 to 4
 * characters and otherwise throws a SAXParseException at the parser's location.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalTechnicalInputChannel1Code
        extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;


    public ExternalTechnicalInputChannel1Code(String value) {
        super(value);
    }


    public ExternalTechnicalInputChannel1Code() {
    }


    @Override
    protected void endElement(ElementParser parser)
            throws SAXException
    {
        // The checks run only after the base class has finished the element. For example, "AB" is
        // accepted, "" fails the minimum and "ABCDE" exceeds the maximum of 4.
        super.endElement(parser);
        if (value.length() < 1)
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        if (value.length() > 4)
            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
}
