/*
 * Text element restricted to one to fifteen digits 0-9, checked against a pattern when parsing of
 * the element ends.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {
	private static final long	serialVersionUID	= 1L;

	public Max15NumericText(String value) {
		super(value);
	}

	public Max15NumericText() {
	}

	/**
	 * One to fifteen ASCII digits, e.g. "123" or fifteen nines; a sixteen-digit count lies outside
	 * it. endElement casts the parser to this package's Parser to apply the pattern, so any other
	 * ElementParser raises ClassCastException.
	 */
	private static final Pattern	PATTERN	= Pattern.compile("[0-9]{1,15}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}
