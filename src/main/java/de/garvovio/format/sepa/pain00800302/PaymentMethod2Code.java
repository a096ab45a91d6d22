/*
 * A string element whose text is accepted only if it belongs to a fixed set of codes, which here
 * holds the single code DD. Any other text stops parsing with a SAXParseException that carries the
 * parser's current location.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethod2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public PaymentMethod2Code(String _value) {
		super(_value);
	}

	public PaymentMethod2Code() {
	}

	private static final java.util.HashSet<String> ALLOWED_VALUES = new java.util.HashSet<>(1);
	static {
		ALLOWED_VALUES.add("DD");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass finishes the element first, so value holds the complete text before the
		// check. For example, "DD" passes, while "dd" or "TRF" throws.
		super.endElement(parser);

		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
