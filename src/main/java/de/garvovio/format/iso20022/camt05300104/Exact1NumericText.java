package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/** An element of type 'Exact1NumericText' */
public class Exact1NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/** @param value value of the element */
	public Exact1NumericText(String value) { super(value); }

	/**
	 * A new element with empty value.
	 */
	public Exact1NumericText() {}

	/**
	 * Exactly one ASCII digit, for example "7". A longer value such as "12" contains more than
	 * this single character class.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass finishes the element before the pattern check, so the check sees the
		// complete text value.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}

}
