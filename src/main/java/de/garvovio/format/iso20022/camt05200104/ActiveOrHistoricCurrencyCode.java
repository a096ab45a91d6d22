/*
 * A currency code held as a simple string element, checked against a three-letter pattern when its
 * element closes during parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement
{
    private static final long serialVersionUID=1L;

    public ActiveOrHistoricCurrencyCode(String value)
    {
        super(value);
    }

    public ActiveOrHistoricCurrencyCode()
    {
    }

    /**
     * Three uppercase letters A to Z: EUR fits, eur does not.
     */
    private static final Pattern PATTERN=Pattern.compile("[A-Z]{3,3}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);

        ((Parser)parser).checkPattern(PATTERN);
    }
}
