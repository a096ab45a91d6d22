/*
 * Holds a text value of 1 to 35 characters, the type used for the identifier fields of
 * PaymentIdentification1 and PaymentInstructionInformation1. Length bounds are checked after the
 * inherited end-of-element step, and then the non-whitespace pattern is applied.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max35Text extends AT_String {

	private static final long serialVersionUID = 1L;

	public Max35Text(String value) { super(value); }
	public Max35Text() { }
	
	private static final Pattern PATTERN = Pattern.compile(".*\\S+.*");
	 
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// A 36-character value trips the upper bound here, and the pattern check below is only
		// reached once both bounds pass.
		if (value.length() < 1) {
			throw new SAXException("Min length of 1 undershoot.");
		}
		if (value.length() > 35) {
			throw new SAXException("Max length of 35 exeeded.");
		}
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
		
	}
}
