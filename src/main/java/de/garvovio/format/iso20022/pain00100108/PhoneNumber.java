/*
 * A string element whose parsed value is checked against a phone number pattern.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public PhoneNumber(String value)
	{
		super(value);
	}

	public PhoneNumber()
	{
		super();
	}
	
	/**
	 * The pattern is a plus sign, one to three digits, a hyphen, then 1 to 30 characters drawn
	 * from digits, parentheses, plus signs and hyphens; for example, +1-(0)555.
	 */
	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}	
}
