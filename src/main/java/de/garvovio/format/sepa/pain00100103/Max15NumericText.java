/*
 * String element whose text must be one to fifteen digits, checked once the element ends.
 */
package de.garvovio.format.sepa.pain00100103;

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
		super();
	}

	/**
	 * Matches "0" or "000000000000042"; an empty text, a sixteenth digit, a sign or a decimal
	 * point falls outside it.
	 */
	private final static Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base endElement reads the text before the pattern check, which casts the parser to
		// Parser.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
