/*
 * Holds a credit/debit indicator and, once the element ends, rejects any text other than the two
 * codes in ALLOWED_VALUES by throwing a SAXParseException.
 */
package de.garvovio.format.iso20022.pain00200110;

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

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Matching is exact and case-sensitive, and the locator attached to the exception lets the
		// error report its position in the document.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
