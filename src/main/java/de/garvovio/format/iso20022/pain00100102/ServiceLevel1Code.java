/*
 * A string element that accepts only PRPT, SDVA or SEPA. Its endElement runs the superclass
 * handling first and then rejects any other value.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ServiceLevel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ServiceLevel1Code(String value) {
		super(value);
	}

	public ServiceLevel1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(3);
		ALLOWED_VALUES.add("PRPT");
		ALLOWED_VALUES.add("SDVA");
		ALLOWED_VALUES.add("SEPA");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet.contains is exact, so "sepa" or a value with spaces around it throws. A value
		// passed to the String constructor is not checked here.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
