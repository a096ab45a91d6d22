/*
 * Holds the text value of an element and, when the element closes, passes a pattern of one to
 * fifteen ASCII digits to the parser's checkPattern, which does the check.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement
{
    public Max15NumericText(String value)
    {
        super(value);
    }

    public Max15NumericText()
    {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);

        ((Parser)parser).checkPattern(PATTERN);
    }

    /**
     * Compiled once per class load. "007" fits the pattern in full, while an empty value, sixteen
     * digits or a leading sign do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
    private static final long serialVersionUID = 1L;
}
