/*
 * Restricts a simple string element to a fixed set of service level codes. Any other value is
 * rejected with a SAXException when the element closes.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ServiceLevel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ServiceLevel1Code(final String value) {
		super(value);
	}
	public ServiceLevel1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("SDVA");
		ALLOWED_VALUES.add("SEPA");
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The base endElement runs first. After that, "SEPA" passes, while "XYZ" or a null value
		// makes contains return false and the parse fails.
		if(!ALLOWED_VALUES.contains(value)) {
			throw new SAXException("Value '" + value + "' not allowed");
		}
	}
}
