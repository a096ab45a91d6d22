/*
 * Restricts a text value to the six codes in ALLOWED_VALUES, checked when the element ends, after
 * the parent's own endElement. A value outside the set, including one that differs only in letter
 * case, stops parsing with a SAXParseException carrying the parser's location.
 */
package de.garvovio.format.iso20022.camt05400104;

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
	}

	/**
	 * Unlike PartyType3Code, TAXH is accepted here while DLIS and OPOI are not.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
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
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
		}
	}

}
