/*
 * String element for a restricted person identifier; once the base class has handled the element
 * end, its text must match PATTERN through the parser's checkPattern.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentifierSEPA extends SimpleStringElement
{
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
	
	/**
	 * The pattern takes two letters, two digits, three characters from the set, then 1 to 28 more,
	 * so 8 to 35 in all; AB12XYZ0001 is 2+2+3+4 = 11.
	 */
	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z]{2,2}[0-9]{2,2}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){3,3}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){1,28}");
	
	private static final long serialVersionUID = 1L;
	
	public RestrictedPersonIdentifierSEPA(String value)
	{
		super(value);
	}
	
	public RestrictedPersonIdentifierSEPA()
	{
	}
}
