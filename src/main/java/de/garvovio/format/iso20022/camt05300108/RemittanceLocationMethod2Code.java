/*
 * A method-code text element whose parsed value must be one of six fixed codes. Any other value
 * fails parsing with a SAXParseException that carries the parser's locator.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RemittanceLocationMethod2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1;
	
	public RemittanceLocationMethod2Code(String value) {
		super(value);
	}
	
	public RemittanceLocationMethod2Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);

	static {
		ALLOWED_VALUES.add("EDIC");
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("POST");
		ALLOWED_VALUES.add("SMSM");
		ALLOWED_VALUES.add("URID");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the superclass's end handling. The test is exact and case-sensitive, so
		// "post" is rejected while "POST" passes. A null value is rejected as well, since null is
		// never added to the set.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
