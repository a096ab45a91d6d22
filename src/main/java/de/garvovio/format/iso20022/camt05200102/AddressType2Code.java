/*
 * String element for an address type whose text, once the element ends, must be one of six fixed
 * codes held in a static set. Any other value stops parsing with a SAX error that carries the
 * parser's current location.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the type of address.
 *
 * Specifies the type of address.
 */

public class AddressType2Code
    extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public AddressType2Code(String value)
    {
        super(value);
    }

    public AddressType2Code() { }

    /*
     * ADDR = AddressLine
     *
     * BIZZ = Business
     *
     * DLVY = DeliveryTo
     *
     * HOME = Home
     *
     * MLTO = MailTo
     *
     * PBOX = POBox
     */
    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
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
        super.endElement(parser);
        // The lookup is exact and case-sensitive, so addr fails where ADDR passes. A null value
        // also fails, since HashSet.contains(null) returns false for this set.
        if (!ALLOWED_VALUES.contains(super.value))
        {
            throw new SAXParseException("Value '" + super.value + "' not allowed", parser.getLocator());
        }
    }
}
