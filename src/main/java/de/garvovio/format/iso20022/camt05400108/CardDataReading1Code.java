/*
 * String element limited to eight codes; once the inherited end handling has run, endElement
 * throws a SAXParseException, with the parser's locator for position, for any value not in
 * ALLOWED_VALUES.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Type of mode of reading card data at a POI
 */
public class CardDataReading1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public CardDataReading1Code(String value) {
		super(value);
	}

	/** create empty for parsing */
	public CardDataReading1Code() {
	}

	/**
	 * Filled once by the static block and only read afterwards. Membership is exact, so a
	 * lowercase or space-padded code is rejected.
	 */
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

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
