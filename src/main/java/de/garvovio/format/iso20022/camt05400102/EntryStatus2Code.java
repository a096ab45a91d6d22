/*
 * Text element that accepts only the status codes BOOK, INFO and PDNG, checked once parsing of the
 * element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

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
	
	/**
	 * Filled once at class load and only read afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES;
	
	static {
		ALLOWED_VALUES=new HashSet<>(3);

		ALLOWED_VALUES.add("BOOK");
		ALLOWED_VALUES.add("INFO");
		ALLOWED_VALUES.add("PDNG");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The match is exact and case-sensitive, so "book" or "BOOK " is rejected. A null value
		// also fails, since the set holds no null. Values passed to the constructor are not
		// checked here.
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}

}
