/*
 * Hash value text that must be exactly 64 characters long; its characters are not checked, so any
 * 64-character string passes.
 */
package de.garvovio.format.dk39.containernnn001gbic5;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class HashSHA256 extends SimpleStringElement {

    private static final long serialVersionUID = 1L;


    public HashSHA256(String value)
    {
        super(value);
    }


    public HashSHA256()
    {
        super();
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // 63 characters fail here and 65 fail on the next check; only exactly 64 pass.
        if (value.length() < 64)
            throw new SAXParseException("Min length of 64 undershoot.", parser.getLocator());
        if (value.length() > 64)
            throw new SAXParseException("Max length of 64 exeeded.", parser.getLocator());
    }

}
