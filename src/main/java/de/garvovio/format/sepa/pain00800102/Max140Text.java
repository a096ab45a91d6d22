/*
 * Holds the text value of an element and, once the element closes, throws a SAXParseException at
 * the parser's location unless the value is 1 to 140 characters long.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max140Text extends SimpleStringElement
{
    public Max140Text(String value)
    {
        super(value);
    }

    public Max140Text()
    {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Runs first, so both length checks see the value as the superclass end handling leaves
        // it. Length counts UTF-16 chars: 140 passes and 141 throws.
        super.endElement(parser);

        if(this.value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }

        if(this.value.length() > 140) {
            throw new SAXParseException("Max length of 140 exeeded.", parser.getLocator());
        }
    }

    private static final long serialVersionUID = 1L;
}
