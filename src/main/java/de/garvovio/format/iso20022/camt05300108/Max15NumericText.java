/*
 * Holds a string that must be one to fifteen ASCII digits with no sign. After the inherited end
 * handling, endElement checks it against a regular expression through the package's Parser.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Specifies an numeric string with a maximum length of 15 digits.
 */
public class Max15NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Max15NumericText(String value) {super(value);}
	public Max15NumericText() {}

	/**
	 * Compiled once and shared by all instances; the expression allows only the characters 0 to 9,
	 * between one and fifteen of them.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
	/**
	 * The parser is cast to Parser, so any other ElementParser makes this throw
	 * ClassCastException.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		((Parser) parser).checkPattern(PATTERN);
	}

}
