/*
 * Text element limited to the two codes CRDT and DBIT, checked when the element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class CreditDebitCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public CreditDebitCode(String value) {
		super(value);
	}
	public CreditDebitCode() {}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("CRDT");
		ALLOWED_VALUES.add("DBIT");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so "crdt" fails. A null value also fails,
		// because HashSet.contains(null) is false for this set. Either way a SAXException that
		// quotes the value is thrown.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
