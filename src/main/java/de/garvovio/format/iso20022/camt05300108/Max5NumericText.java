/*
 * Holds a string that must be one to five ASCII digits with no sign. After the inherited end
 * handling, endElement checks it against a regular expression through the package's Parser.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Specifies an numeric string with a maximum length of 5 digits.
 */
public class Max5NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Max5NumericText(String value) {super(value);}
	public Max5NumericText() {}

	/**
	 * Compiled once and shared by all instances; '00042' fits this expression, while '123456' has
	 * one digit too many.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,5}");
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
