/*
 * Holds a phone-number text element and, when parsing ends, checks the text against a fixed
 * pattern.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement
{
	private static final long	serialVersionUID	= 1L;

	public PhoneNumber(String value) 
	{
		super(value);
	}

	public PhoneNumber() 
	{
	}

    /**
     * Requires a plus, one to three digits, a hyphen, then 1 to 30 digits, parentheses, pluses or
     * hyphens; for example "+49-30-1234567" matches.
     */
    private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
    
	protected void endElement(ElementParser parser) throws SAXException
	{

		super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
	
}
