/*
 * Holds a numeric string that is checked, when its element closes during parsing, against a
 * pattern of 1 to 15 digits.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value) {
		super(value);
	}

	public Max15NumericText() {
	}




	/**
	 * Only 0-9 are allowed, so signs, decimal points and spaces fall outside, and 16 digits exceed
	 * the count.
	 */
	private final static Pattern PATTERN = Pattern.compile("[0-9]{1,15}");



	@Override
	protected void endElement(ElementParser parser) throws  SAXException {
		// The cast after this call needs the parser to be this package's Parser, or it throws a
		// ClassCastException.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}

}
