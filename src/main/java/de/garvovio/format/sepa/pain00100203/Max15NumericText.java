/*
 * Text element whose value is checked against a digits-only pattern when the element ends during
 * parsing.
 */
package de.garvovio.format.sepa.pain00100203;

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
	 * Describes one to fifteen ASCII digits, such as "0" or "123456789012345". A 16-digit string,
	 * "" and "1.5" are not of this form.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

	@Override
	protected void endElement(ElementParser parser)
	throws SAXException {
		// The cast below requires the parser to be a SimpleStringElement.Parser; any other kind
		// throws ClassCastException.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}
