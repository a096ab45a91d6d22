/*
 * Limits a string element to one of twelve fixed cardholder-verification codes and rejects any
 * other value with a parse error when the element closes.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Code for the cardholder verification capability.
 */
public class CardholderVerificationCapability1Code extends SimpleStringElement {
	

	private static final long serialVersionUID = 1L;
	
	public CardholderVerificationCapability1Code(String value) {
		super(value);
	}

	public CardholderVerificationCapability1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(12);
	static {
		ALLOWED_VALUES.add("APKI");
		ALLOWED_VALUES.add("CHDT");
		ALLOWED_VALUES.add("FBIG");
		ALLOWED_VALUES.add("FBIO");
		ALLOWED_VALUES.add("FCPN");
		ALLOWED_VALUES.add("FDSG");
		ALLOWED_VALUES.add("FEPN");
		ALLOWED_VALUES.add("MNSG");
		ALLOWED_VALUES.add("MNVR");
		ALLOWED_VALUES.add("NPIN");
		ALLOWED_VALUES.add("PKIS");
		ALLOWED_VALUES.add("SCEC");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		// The check runs after the superclass step, on value as that step leaves it. HashSet
		// lookup is exact and case-sensitive, so 'APKI' passes and 'apki' fails. The locator in
		// the error points to the position in the input.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
