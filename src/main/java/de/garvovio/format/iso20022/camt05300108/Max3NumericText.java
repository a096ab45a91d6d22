/*
 * Holds a string that must be one to three ASCII digits with no sign. After the inherited end
 * handling, endElement checks it against a regular expression through the package's Parser.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Specifies an numeric string with a maximum length of 3 digits.
 */
public class Max3NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Max3NumericText(String value) {super(value);}
	public Max3NumericText() {}

	/**
	 * Compiled once and shared by all instances; '7' and '042' fit this expression, while '1234'
	 * does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,3}");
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
