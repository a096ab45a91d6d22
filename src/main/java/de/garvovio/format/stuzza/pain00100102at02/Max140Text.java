/*
 * Holds a free-text value of 1 to 140 characters. After the inherited end-of-element handling
 * runs, the length bounds are enforced, and then the value is checked against a pattern that needs
 * at least one non-whitespace character.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max140Text extends AT_String {

	private static final long serialVersionUID = 1L;

	public Max140Text(String value) { super(value); }
	public Max140Text() { }
	
	private static final Pattern PATTERN = Pattern.compile(".*\\S+.*");
	 
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Length is tested before the pattern, so an empty value or one of 141 characters fails
		// here and never reaches checkPattern.
		if (value.length() < 1) {
			throw new SAXException("Min length of 1 undershoot.");
		}
		if (value.length() > 140) {
			throw new SAXException("Max length of 140 exeeded.");
		}
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
		
	}
}
