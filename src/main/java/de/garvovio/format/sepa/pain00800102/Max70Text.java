/*
 * Holds the text value of an element and, once the element closes, throws a SAXParseException at
 * the parser's location unless the value is 1 to 70 characters long.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max70Text extends SimpleStringElement
{
    public Max70Text(String value)
    {
        super(value);
    }

    public Max70Text()
    {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Runs before the checks, so they see the value as the superclass end handling leaves it.
        // An empty value fails the first check, and 71 characters fail the second.
        super.endElement(parser);

        if(this.value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }

        if(this.value.length() > 70) {
            throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
        }
    }

    private static final long serialVersionUID = 1L;
}
