/*
 * A string element limited to six fixed codes, checked when the element ends during parsing.
 */
package de.garvovio.format.iso20022.camt05200108;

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

	/**
	 * The capacity of 6 equals the number of codes added below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACQR");
		ALLOWED_VALUES.add("CISS");
		ALLOWED_VALUES.add("ITAG");
		ALLOWED_VALUES.add("MERC");
		ALLOWED_VALUES.add("TAXH");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value holds the element text before it is checked.
		super.endElement(parser);
		// The lookup is case-sensitive and exact: "TAXH" passes, while "taxh" throws.
		if (!ALLOWED_VALUES.contains(value)) {
			// The parser's locator ties the error to the position of the bad value.
			throw new SAXParseException("Value '" + value + "' not allowed",
					parser.getLocator());
		}
	}

}
