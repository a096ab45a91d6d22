/*
 * String element whose value is matched against a fixed pattern when the element closes.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Currency code, 3 uppercase letters
 */
public class ActiveCurrencyCode extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	public ActiveCurrencyCode(String value)
	{
		super(value);
	}
	
	public ActiveCurrencyCode()
	{
	}
	
	/**
	 * Compiled once and shared; {3,3} means exactly three letters A to Z, so "EUR" matches and
	 * "eur" does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
