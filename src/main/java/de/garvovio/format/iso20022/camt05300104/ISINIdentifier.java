/*
 * Holds a securities identifier as a string and validates it against a fixed pattern once parsing
 * of the element ends.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ISINIdentifier extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public ISINIdentifier(String value)
    {
        super(value);
    }


    public ISINIdentifier()
    {}


    /**
     * Matches exactly twelve characters, each an uppercase letter A to Z or a digit; for example,
     * ABC123456789 fits, while abc123456789 and ABC12345678 do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{12,12}");


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // The base class's end handling runs before the pattern check. The given parser must be a
        // Parser for the cast to succeed, otherwise a ClassCastException is thrown.
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }
}
