/*
 * An address type code held as a simple string element; when its element closes during parsing,
 * the text must be one of six fixed codes or parsing stops with an error.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code extends SimpleStringElement
{
    private static final long serialVersionUID=1L;

    public AddressType2Code(String value)
    {
        super(value);
    }

    public AddressType2Code()
    {
    }

    private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(6);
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

        // Runs after super.endElement, on value as the inherited step leaves it; HOME passes,
        // while home or any unlisted code throws with the parser's current location.
        if(!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
    }
}
