/*
 * Holds a string of one to fifteen digits that may start with a single plus sign. After the
 * inherited end handling, endElement checks it against a regular expression through the package's
 * Parser.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Specifies an numeric string with a maximum length of 15 digits, including a plus sign (+).
 */
public class Max15PlusSignedNumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Max15PlusSignedNumericText(String value) {super(value);}
	public Max15PlusSignedNumericText() {}

	/**
	 * '+123' and '123' both fit this expression, but '-123' and '++1' do not; the sign does not
	 * count toward the fifteen digits.
	 */
	private static final Pattern PATTERN = Pattern.compile("[\\+]{0,1}[0-9]{1,15}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		((Parser) parser).checkPattern(PATTERN);
	}

}
