/*
 * Phone number text that is checked once read against a pattern: a plus sign, one to three digits,
 * a hyphen, then one to thirty digits, parentheses, plus signs or hyphens (for example
 * +49-30(123)456).
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public PhoneNumber(String value) {
		super(value);
	} 
	
	public PhoneNumber() {
	}
	
	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		// The cast assumes that the parser passed in is a SimpleStringElement.Parser; any other
		// parser type throws ClassCastException.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
	
}
