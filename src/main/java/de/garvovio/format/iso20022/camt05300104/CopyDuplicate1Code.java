/*
 * A string element limited to three fixed codes, which are checked once parsing of the element
 * ends.
 */
package de.garvovio.format.iso20022.camt05300104;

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
	 * Sized for the three codes added in the static block. contains compares with String.equals,
	 * so a match is case-sensitive.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("CODU");
		ALLOWED_VALUES.add("COPY");
		ALLOWED_VALUES.add("DUPL");
	}

	/**
	 * super.endElement runs first so that value holds the parsed text. For example, 'COPY' passes,
	 * while 'copy' throws a SAXParseException carrying the parser's location. The String
	 * constructor does no such check here.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		if(!CopyDuplicate1Code.ALLOWED_VALUES.contains(this.value))
			throw new SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
	}
}
