/*
 * Limits a string element to one of eleven fixed codes and rejects any other value with a parse
 * error when the element closes.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CardPaymentServiceType2Code extends SimpleStringElement {
	

	private static final long serialVersionUID = 1L;
	
	public CardPaymentServiceType2Code(String value) {
		super(value);
	}

	public CardPaymentServiceType2Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(11);
	static {
		ALLOWED_VALUES.add("AGGR");
		ALLOWED_VALUES.add("DCCV");
		ALLOWED_VALUES.add("GRTT");
		ALLOWED_VALUES.add("INSP");
		ALLOWED_VALUES.add("LOYT");
		ALLOWED_VALUES.add("NRES");
		ALLOWED_VALUES.add("PUCO");
		ALLOWED_VALUES.add("RECP");
		ALLOWED_VALUES.add("SOAF");
		ALLOWED_VALUES.add("UNAF");
		ALLOWED_VALUES.add("VCAU");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		// The check runs after the superclass step, on value as that step leaves it. Matching is
		// exact and case-sensitive, so 'AGGR' passes and 'aggr' fails. The error carries the
		// parser's locator, which gives its position in the input.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
