/*
 * Holds a credit/debit indicator string and, when its element ends, rejects any value other than
 * the two codes in ALLOWED_VALUES.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CreditDebitCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public CreditDebitCode(String value) { super(value); }
	public CreditDebitCode() { super(); }

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("CRDT");
		ALLOWED_VALUES.add("DBIT");
	}
	/**
	 * The lookup is exact and case-sensitive, so "crdt" raises a SAXParseException at the parser's
	 * current location. A null value is also rejected, because the set holds no null.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser); //NOSONAR
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}
}
