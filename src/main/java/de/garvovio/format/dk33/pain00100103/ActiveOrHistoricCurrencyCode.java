/*
 * Three-letter currency code string element, checked against its pattern after the superclass has
 * ended the element.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCode(String value)
	{
		super(value);
	}

	public ActiveOrHistoricCurrencyCode()
	{
	}
	
    /**
     * Compiled once and shared, the pattern is three letters A to Z, so "EUR" fits while "eur" or
     * "EU" does not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
		
    @Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
