/*
 * Holds a string value that, at the end of parsing, must also match the phone number pattern
 * below, after the inherited end-of-element handling.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	public PhoneNumber(String value){
		super(value);
	}
	public PhoneNumber(){
		// DEFAULT constructor
	}
	/**
	 * A plus sign, one to three digits and a hyphen, then 1 to 30 characters from digits,
	 * parentheses, plus and hyphen. For example +49-30-1234 matches, while 4930 or +49 30 do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The cast assumes the parser is a SimpleStringElement.Parser and throws
		// ClassCastException otherwise.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}
