/*
 * Checks, once the parser has closed the element, that its text is one of seven fixed codes, and
 * throws a parse error carrying the parser's location otherwise.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PartyType3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PartyType3Code(String value) {
		super(value);
	}

	public PartyType3Code() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(7);
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACQR");
		ALLOWED_VALUES.add("CISS");
		ALLOWED_VALUES.add("DLIS");
		ALLOWED_VALUES.add("ITAG");
		ALLOWED_VALUES.add("MERC");
		ALLOWED_VALUES.add("OPOI");
	}

	/**
	 * Ends the element
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Matching is exact: case differences or a null value are not in the set and raise the
		// error.
		if (! ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
