/*
 * Holds a currency code string and rejects it at the end of parsing unless it fits a three-letter
 * pattern.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * This represents a non-currency code listed ActiveOrHistoricCurrencyCode
 */
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCode(String value)
	{
		super(value);
	}

	public ActiveOrHistoricCurrencyCode()
	{
		super();
	}

	/**
	 * Requires three uppercase letters A to Z, so "EUR" fits while "eur" or "E1R" are rejected.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}
