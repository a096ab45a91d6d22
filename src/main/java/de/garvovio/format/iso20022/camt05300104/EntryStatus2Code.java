/*
 * Limits an entry status string to BOOK, INFO or PDNG. After the superclass handles the element
 * end, the parsed value is checked, and a SAXParseException with the parser's locator is thrown
 * for anything else.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class EntryStatus2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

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
		// If value is null, contains returns false, so that case throws as well.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + this.value + "' not allowed",  parser.getLocator());
	}
	
}
