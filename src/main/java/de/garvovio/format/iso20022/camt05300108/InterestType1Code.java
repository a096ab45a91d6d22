/*
 * A string code accepted only if it is one of the two listed values, checked when its element ends
 * during parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class InterestType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public InterestType1Code(String value) {
		super(value);
	}

	public InterestType1Code() {
	}

	/**
	 * The set is filled once in the static block below and is only read after that.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

	static {
		ALLOWED_VALUES.add("INDY");
		ALLOWED_VALUES.add("OVRN");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class finishes the element first, and then its text in value is checked.
		super.endElement(parser);
		// The lookup is exact and case-sensitive: "OVRN" passes, while "ovrn" or "ABCD" throws,
		// with the parser's locator giving the position in the input.
		if (! ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
