/*
 * Restricts a string element to a fixed set of codes, here only TRF, and rejects any other text
 * when the element ends during parsing.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethodSCTCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public PaymentMethodSCTCode(String value) {
		super(value);
	}

	public PaymentMethodSCTCode() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
    	ALLOWED_VALUES.add("TRF");
    }

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base endElement runs first so that value holds the parsed text before the membership
		// test; for example TRF passes, while trf throws SAXParseException with the parser's
		// position. The check sits in endElement, so it applies to parsed input, not to the String
		// constructor.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
