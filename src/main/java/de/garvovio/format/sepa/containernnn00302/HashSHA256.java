/*
 * A string element whose content must be exactly 64 characters long, checked when the element ends
 * during parsing.
 */
package de.garvovio.format.sepa.containernnn00302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class HashSHA256 extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public HashSHA256(String value)
    {
        super(value);
    }

    public HashSHA256()
    {
    }

    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // Only the length is checked, not which characters are used: 63 characters fail the first
        // test and 65 fail the second.
        if (this.value.length() < 64) throw new SAXParseException("Min length of 64 undershoot.", parser.getLocator());
        if (this.value.length() > 64) throw new SAXParseException("Max length of 64 exeeded.", parser.getLocator());
    }
}
