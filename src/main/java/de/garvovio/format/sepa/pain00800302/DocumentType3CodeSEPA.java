/*
 * Code element whose text must be exactly SCOR once the base class has read it. Any other value
 * stops parsing with a SAXParseException located at the parser's current position.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3CodeSEPA extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public DocumentType3CodeSEPA(String value)
    {
        super(value);
    }

    public DocumentType3CodeSEPA()
    {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

    static
    {
        ALLOWED_VALUES.add("SCOR");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // The set lookup is exact and case-sensitive, so for example scor is rejected.
        if (!ALLOWED_VALUES.contains(this.value))
        {
            throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
        }
    }
}
