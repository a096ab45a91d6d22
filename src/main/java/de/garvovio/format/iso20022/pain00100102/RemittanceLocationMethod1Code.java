/*
 * A string element limited to EDIC, EMAL, FAXI, POST and URID. The check runs when parsing ends
 * the element, after the superclass has handled it.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class RemittanceLocationMethod1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public RemittanceLocationMethod1Code(String value) {
		super(value);
	}

	public RemittanceLocationMethod1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(5);
		ALLOWED_VALUES.add("EDIC");
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("POST");
		ALLOWED_VALUES.add("URID");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Any value outside the five codes, including one differing only in letter case, aborts
		// parsing with a SAXException that names the rejected value.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
