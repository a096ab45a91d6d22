/*
 * Holds a free-text value of 1 to 70 characters. The inherited end-of-element handling runs first,
 * then the length bounds, and then a pattern that needs at least one non-whitespace character.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max70Text extends AT_String {

	private static final long serialVersionUID = 1L;

	public Max70Text(String value) { super(value); }
	public Max70Text() { }
	
	private static final Pattern PATTERN = Pattern.compile(".*\\S+.*");
	 
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// With 70 as the cap, a 70-character value passes and a 71-character one fails; the
		// pattern is applied only afterwards.
		if (value.length() < 1) {
			throw new SAXException("Min length of 1 undershoot.");
		}
		if (value.length() > 70) {
			throw new SAXException("Max length of 70 exeeded.");
		}
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
		
	}
}
