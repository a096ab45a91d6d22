/*
 * Code element whose text, once the base class has read it, must be 1 to 4 characters long. Text
 * outside that range ends parsing with a SAXParseException at the parser's location.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public ExternalPersonIdentification1Code(String value)
    {
        super(value);
    }

    public ExternalPersonIdentification1Code()
    {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // Empty text fails here. ABCDE, of length 5, passes this check but fails the next one.
        if (this.value.length() < 1)
        {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if (this.value.length() > 4)
        {
            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
        }
    }
}
