/*
 * String element for a currency code that, after the superclass ends the element, checks the text
 * against a pattern of three uppercase letters A to Z, such as EUR.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Currency code should be in accordance with ISO 4217 Codes for the
 * representation of currencies and funds.
 *
 */

public class ActiveOrHistoricCurrencyCode
    extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyCode(String value)
    {
        super(value);
    }

    public ActiveOrHistoricCurrencyCode() { }


    /**
     * Compiled once and shared by every instance; {3,3} means exactly three letters.
     */
    private final static Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    @Override
    
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }
}
