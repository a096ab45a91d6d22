/*
 * Holds a code string and, when its element closes, throws a SAXParseException that quotes the
 * value unless the value is in a fixed allowed set with one entry.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OthrIdentificationCode extends SimpleStringElement
{
    public OthrIdentificationCode(String value)
    {
        super(value);
    }

    public OthrIdentificationCode()
    {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);

        if(!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

    /**
     * Matching is exact and case-sensitive: NOTPROVIDED passes, while notprovided or the same word
     * with surrounding spaces fails.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        ALLOWED_VALUES.add("NOTPROVIDED");
    }

    private static final long serialVersionUID = 1L;
}
