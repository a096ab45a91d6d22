/*
 * String element whose text, once the base class has handled the element end, is checked against
 * PATTERN through the parser.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement
{
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
	
	/**
	 * Each of 1 to 35 characters must be a letter, a digit, a space or one of the listed signs;
	 * ABC-123/45 is 10 such characters.
	 */
	private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");
	
	private static final long serialVersionUID = 1L;
	
	public RestrictedIdentificationSEPA1(String value)
	{
		super(value);
	}
	
	public RestrictedIdentificationSEPA1()
	{
	}
}
