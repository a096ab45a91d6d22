/*
 * Hash algorithm name that accepts only the exact string "SHA256", checked after the base class
 * has finished the element.
 */
package de.garvovio.format.dk39.containernnn001gbic5;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class HashAlgorithm extends SimpleStringElement {

    private static final long serialVersionUID = 1L;


    public HashAlgorithm(String value)
    {
        super(value);
    }


    public HashAlgorithm()
    {
        super();
    }


    /**
     * Holds the single allowed value; the lookup is case-sensitive, so "sha256" or "SHA-256" is
     * rejected.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        ALLOWED_VALUES.add("SHA256");
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // Any value outside the set throws, with the parser's locator giving the position.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }

}
