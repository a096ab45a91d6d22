package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/** An element of type 'Exact3NumericText' */
public class Exact3NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/** @param value value of the element */
	public Exact3NumericText(String value) { super(value); }

	/**
	 * A new element with empty value.
	 */
	public Exact3NumericText() {}

	/**
	 * Exactly three ASCII digits, for example "042". Letters and other lengths do not fit this
	 * pattern.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass completes the value first. Only after that is the three-digit pattern
		// applied.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}

}
