/*
 * A string element limited to six method codes. After the text has been read, endElement rejects
 * any value that is not in the set.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RemittanceLocationMethod2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public RemittanceLocationMethod2Code(String value) {
		super(value);
	}
	public RemittanceLocationMethod2Code() {
	}

	/**
	 * Filled once in the static block and only read after that.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("EDIC");
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("POST");
		ALLOWED_VALUES.add("SMSM");
		ALLOWED_VALUES.add("URID");
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive: "POST" passes, while "post" or " POST" throws. A
		// null value also throws, because the set holds no null. The exception carries the
		// parser's locator.
		if ( !ALLOWED_VALUES.contains(value) )
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}
}
