/*
 * A string element that accepts only CRDT or DBIT once parsing of it ends.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CreditDebitCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public CreditDebitCode(String value) {
		super(value);
	}

	public CreditDebitCode() {
		super();
	}


	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("CRDT");
		ALLOWED_VALUES.add("DBIT");
	}

	/**
	 * The value read by super.endElement is tested against the set. 'DBIT' passes, while 'DEBIT'
	 * throws a SAXParseException carrying the parser's locator.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		if(!CreditDebitCode.ALLOWED_VALUES.contains(this.value))
			throw new SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
	}
}
