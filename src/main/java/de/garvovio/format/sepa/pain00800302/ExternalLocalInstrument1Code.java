/*
 * Code element whose text, once the base class has read it, must be 1 to 35 characters long. A
 * shorter or longer value ends parsing with a SAXParseException at the parser's current location.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public ExternalLocalInstrument1Code(String value)
    {
        super(value);
    }

    public ExternalLocalInstrument1Code()
    {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // Empty text fails here; a 36-character value passes this check but fails the next one.
        if (this.value.length() < 1)
        {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if (this.value.length() > 35)
        {
            throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
        }
    }
}
