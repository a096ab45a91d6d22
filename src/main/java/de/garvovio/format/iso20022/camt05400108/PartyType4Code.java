/*
 * Validates an element's text on close against six fixed codes. Five of them are shared with
 * PartyType3Code, and TAXH replaces DLIS and OPOI.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PartyType4Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PartyType4Code(String value) {
		super(value);
	}

	public PartyType4Code() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(6);
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACQR");
		ALLOWED_VALUES.add("CISS");
		ALLOWED_VALUES.add("ITAG");
		ALLOWED_VALUES.add("MERC");
		ALLOWED_VALUES.add("TAXH");
	}

	/**
	 * Ends the element
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// A null value or any case variant of a listed code is not contained, so it raises the
		// parse error.
		if (! ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
