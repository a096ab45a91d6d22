/*
 * Holds the card-reading code as text and, when parsing of the element ends, rejects any value
 * outside eight fixed codes with a SAXParseException at the parser's location.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Way a card was read at the point of interaction.
 *
 */
public class CardDataReading1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public CardDataReading1Code(String value) {
		super(value);
	}

	public CardDataReading1Code() {
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8);
	
	static {
		ALLOWED_VALUES.add("BRCD");
		ALLOWED_VALUES.add("CICC");
		ALLOWED_VALUES.add("CTLS");
		ALLOWED_VALUES.add("DFLE");
		ALLOWED_VALUES.add("ECTL");
		ALLOWED_VALUES.add("MGST");
		ALLOWED_VALUES.add("PHYS");
		ALLOWED_VALUES.add("TAGC");
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Checked after the superclass has ended the element; a null value fails too, as the set
		// holds no null.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
