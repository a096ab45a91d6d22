/*
 * Holds a currency code and, after the base element ends, checks its text against a pattern of
 * three uppercase letters A to Z.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement
{
	private static final long serialVersionUID=1l;

	public ActiveOrHistoricCurrencyCode(String value)
	{
		super(value);
	}

	public ActiveOrHistoricCurrencyCode()
	{
	}

	/**
	 * "EUR" fits this pattern, while "eur" has no uppercase letters and fails.
	 */
	private static final Pattern PATTERN=Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);

		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
