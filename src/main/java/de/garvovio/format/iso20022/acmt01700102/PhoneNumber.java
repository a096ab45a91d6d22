/*
 * A string element whose text must match PATTERN once parsing of the element ends.
 */
package de.garvovio.format.iso20022.acmt01700102;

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
	 * Example: "+49-69(123)456" passes (a plus sign, 1 to 3 digits, a hyphen, then 10 characters
	 * from digits, parentheses, + and -), while "49-123" fails for lack of the leading plus.
	 */
	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The cast requires the parser handed in to be a SimpleStringElement.Parser; any other
		// parser type throws ClassCastException.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
	
}
