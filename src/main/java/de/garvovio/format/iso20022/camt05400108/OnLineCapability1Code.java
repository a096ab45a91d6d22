/*
 * Text element that accepts one of three fixed codes. On close, the value is checked against that
 * set, and any other value, including null, is rejected with a SAXParseException that carries the
 * parser's current location.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OnLineCapability1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public OnLineCapability1Code(String value) {
		super(value);
	}

	public OnLineCapability1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		// The set is filled once in this static initializer and only read afterwards.
		ALLOWED_VALUES = new HashSet<String>(3);

		ALLOWED_VALUES.add("OFLN");
		ALLOWED_VALUES.add("ONLN");
		ALLOWED_VALUES.add("SMON");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '" + this.value
					+ "' not allowed", parser.getLocator());
		}
	}
}
