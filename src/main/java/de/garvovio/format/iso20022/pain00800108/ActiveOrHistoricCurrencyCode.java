/*
 * String element that, after the base parsing of its text, is checked against a currency code
 * pattern.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode
	extends SimpleStringElement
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
	 * The pattern is exactly three uppercase ASCII letters, such as EUR; lowercase letters or
	 * digits do not fit it.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	
	/*
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser)
		throws SAXException
	{
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
