/*
 * Restricts a string element to three fixed codes, checked once the element has been read.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CopyDuplicate1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public CopyDuplicate1Code(String value) {
		super(value);
	}

	public CopyDuplicate1Code() {
		super();
	}


	/**
	 * Membership is exact and case-sensitive: COPY passes, while copy, or COPY with a trailing
	 * space, raises a SAXParseException carrying the parser's locator.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("CODU");
		ALLOWED_VALUES.add("COPY");
		ALLOWED_VALUES.add("DUPL");						
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
