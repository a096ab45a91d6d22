/*
 * Checks a simple string element against four allowed codes once the element ends during parsing,
 * and aborts the parse with a SAXParseException carrying the parser's locator if the text is not
 * one of them.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SettlementMethod1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public SettlementMethod1Code(String value) {
		super(value);
	}

	public SettlementMethod1Code() {
		super();
	}

	/**
	 * Lookup is exact and case-sensitive, so "CLRG" passes but "clrg" or "CLRG " fail.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	static {
		ALLOWED_VALUES.add("CLRG");
		ALLOWED_VALUES.add("COVE");
		ALLOWED_VALUES.add("INDA");
		ALLOWED_VALUES.add("INGA");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// A null value also fails here, because HashSet.contains(null) is false when null was
		// never added.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
