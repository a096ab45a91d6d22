/*
 * String element that accepts only the three entry status codes BOOK, INFO and PDNG.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class EntryStatus2Code extends SimpleStringElement {

	public EntryStatus2Code (String value) {
		super(value);
	}
	
	public EntryStatus2Code () {
	}
	
	private static final long serialVersionUID = 1L;

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("BOOK");
		ALLOWED_VALUES.add("INFO");
		ALLOWED_VALUES.add("PDNG");
	}
	

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Checked after the base endElement; any other text, including lower case or null, throws
		// a SAXParseException carrying the parser's locator.
		if(!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
