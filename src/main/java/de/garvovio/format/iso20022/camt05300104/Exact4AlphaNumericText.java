package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/** An element of type 'Exact4AlphaNumericText' */
public class Exact4AlphaNumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/** @param value value of the element */
	public Exact4AlphaNumericText(String value) { super(value); }

	/**
	 * A new element with empty value.
	 */
	public Exact4AlphaNumericText() {}

	/**
	 * Exactly four ASCII letters or digits, for example "AB12". Lower case is accepted, but
	 * accented letters are not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{4}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass completes the value first, so the pattern check sees the finished text.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}

}
