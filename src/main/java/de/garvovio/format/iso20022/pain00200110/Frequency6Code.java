/*
 * Holds a frequency code as a string and, at the end of parsing, rejects any value outside a fixed
 * set of nine codes with a SAXParseException that carries the parser's location.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Frequency6Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Values passed through this constructor are not checked against the allowed set; only
	 * endElement performs that check.
	 */
	public Frequency6Code(String value) {
		super(value);
	}

	public Frequency6Code() {
	}

	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(9);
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

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check is exact and case-sensitive, so 'dail' or ' DAIL' fail. A null value also
		// fails, because HashSet.contains(null) is false for this set, which gives the message
		// Value 'null' not allowed.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
