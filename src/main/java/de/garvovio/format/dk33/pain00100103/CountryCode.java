/*
 * Two-letter country code element, checked against its pattern after the superclass has ended the
 * element.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

	public CountryCode(String value)
	{
		super(value);
	}

	public CountryCode()
	{
	}
	
    /**
     * Compiled once and shared, the pattern is two letters A to Z, so "DE" fits and "de" does not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
		
    @Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
