/*
 * A string element whose content must be one of a fixed set of names, holding only SHA256; the
 * check runs when the element ends during parsing.
 */
package de.garvovio.format.sepa.containernnn00302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class HashAlgorithm extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public HashAlgorithm(String value)
    {
        super(value);
    }

    public HashAlgorithm()
    {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

    static
    {
        ALLOWED_VALUES.add("SHA256");
    }

    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // HashSet.contains compares exactly and case-sensitively, so sha256 or a padded value is
        // rejected, with the offending value in the message.
        if (!ALLOWED_VALUES.contains(this.value)) throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
    }
}
