/*
 * A string element whose text is checked against a phone number pattern once it has been read.
 */
package de.garvovio.format.iso20022.pain00200110;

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
	
	/**
	 * The pattern is a plus sign, one to three digits, a hyphen, then 1 to 30 characters drawn
	 * from digits, parentheses, plus and hyphen. For example, +49-30-1234567 fits, while
	 * 0049301234567 lacks the leading plus.
	 */
	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
	
}
