/*
 * Text element for phone numbers. Once parsing of the element ends, the package's Parser checks
 * the value against a fixed pattern.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {
    
    private static final long serialVersionUID = 1L;
    
    public PhoneNumber (String value) {

    	super(value);
    	
	}

	public PhoneNumber () {
		
	}
	
	/**
	 * The expected shape is a plus sign, one to three digits and a hyphen, then one to thirty
	 * digits, parentheses, plus signs or hyphens; for example, +41-44-1234567 fits.
	 */
	private final static Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
	
	@Override
	protected void endElement (ElementParser parser) throws SAXException {

		super.endElement(parser);

		((Parser)parser).checkPattern(PATTERN);

	}
}
