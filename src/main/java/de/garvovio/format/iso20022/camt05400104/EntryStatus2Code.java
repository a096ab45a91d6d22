/*
 * Restricts a string element to three codes: BOOK, INFO and PDNG. After the base endElement runs,
 * any other value raises a SAXParseException located by the parser.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class EntryStatus2Code extends SimpleStringElement {

	private static final long serialVersionUID = 0x1L;

	public EntryStatus2Code(String value) {
		super(value);
	}

	public EntryStatus2Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);

	static {
		ALLOWED_VALUES.add("BOOK");
		ALLOWED_VALUES.add("INFO");
		ALLOWED_VALUES.add("PDNG");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Matching is exact and case-sensitive, so book or a padded code is rejected; null is also
		// rejected since the set holds no null.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
