/*
 * Limits a string element to a fixed set of twelve four-letter codes, checked after the element's
 * text has been read.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CardholderVerificationCapability1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public CardholderVerificationCapability1Code(String value) {
		super(value);
	}

	public CardholderVerificationCapability1Code() {
		super();
	}

	/**
	 * Filled once by the static block below. The lookup is an exact string comparison, so case and
	 * surrounding spaces matter.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(12);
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
		// The superclass runs first so that value holds the finished text before it is compared. A
		// mismatch such as "apki" throws a SAXParseException carrying the parser's current
		// location.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed",
					parser.getLocator());
	}
}
