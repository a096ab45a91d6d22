/*
 * Holds a currency code and checks it against a three-letter pattern when parsing of the element
 * ends.
 */
package de.garvovio.format.iso20022.camt05400102;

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
	 * Three uppercase letters A to Z: "EUR" fits, while "eur" or "E1R" does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
