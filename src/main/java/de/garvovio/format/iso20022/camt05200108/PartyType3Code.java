/*
 * A string element restricted to seven fixed codes, validated when parsing reaches the end of the
 * element.
 */
package de.garvovio.format.iso20022.camt05200108;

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

	/**
	 * The capacity of 7 equals the number of codes added below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(7);
	static {
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACQR");
		ALLOWED_VALUES.add("CISS");
		ALLOWED_VALUES.add("DLIS");
		ALLOWED_VALUES.add("ITAG");
		ALLOWED_VALUES.add("MERC");
		ALLOWED_VALUES.add("OPOI");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value carries the parsed text before the set lookup.
		super.endElement(parser);
		// The match is exact: "MERC" passes, but "merc" or a padded value throws.
		if (!ALLOWED_VALUES.contains(value)) {
			// The locator places the rejected value at its position in the input.
			throw new SAXParseException("Value '" + value + "' not allowed",
					parser.getLocator());
		}
	}

}
