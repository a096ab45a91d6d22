/*
 * Restricts a string element to nine fixed frequency codes and rejects any other value when
 * parsing of the element ends.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Frequency6Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Frequency6Code(String value) {
		super(value);
	}

	public Frequency6Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(9);
	static {
		ALLOWED_VALUES.add("ADHO");
		ALLOWED_VALUES.add("DAIL");
		ALLOWED_VALUES.add("FRTN");
		ALLOWED_VALUES.add("INDA");
		ALLOWED_VALUES.add("MIAN");
		ALLOWED_VALUES.add("MNTH");
		ALLOWED_VALUES.add("QURT");
		ALLOWED_VALUES.add("WEEK");
		ALLOWED_VALUES.add("YEAR");
	}

	/**
	 * The membership check runs after super.endElement. HashSet lookup is case-sensitive, so MNTH
	 * passes, while mnth or a null value throws a SAXParseException that carries the parser's
	 * locator.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed",
					parser.getLocator());
	}
}
