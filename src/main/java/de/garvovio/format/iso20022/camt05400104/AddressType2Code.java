/*
 * Holds one address-type code as a string element. When the element ends during parsing, any value
 * outside a fixed set of six codes is rejected with a parse exception that carries the parser's
 * locator.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public AddressType2Code(String value)
    {
        super(value);
    }

    public AddressType2Code()
    {
    }

    /**
     * Filled once by the static block below and only read afterwards; matching uses String
     * equality, so it is case-sensitive and "addr" fails where "ADDR" passes.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);

    static
    {
        ALLOWED_VALUES.add("ADDR");
        ALLOWED_VALUES.add("BIZZ");
        ALLOWED_VALUES.add("DLVY");
        ALLOWED_VALUES.add("HOME");
        ALLOWED_VALUES.add("MLTO");
        ALLOWED_VALUES.add("PBOX");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // The base end handling runs first, so the check sees value as the base class leaves it; a
        // null value is not in the set and is also rejected.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }

}
