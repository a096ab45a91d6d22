/*
 * Checks, when the parser closes the element, that its text is one of seven fixed four-letter
 * codes, and rejects anything else with a parse error at the current position.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class POIComponentType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public POIComponentType1Code(String value) {
		super(value);
	}

	public POIComponentType1Code() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(7);
		ALLOWED_VALUES.add("CHIT");
		ALLOWED_VALUES.add("EMVK");
		ALLOWED_VALUES.add("EMVO");
		ALLOWED_VALUES.add("MRIT");
		ALLOWED_VALUES.add("PEDV");
		ALLOWED_VALUES.add("SECM");
		ALLOWED_VALUES.add("SOFT");
	}

	/**
	 * Ends the element
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, and a null value is never in the set, so both a
		// lowercase code and a missing value fail.
		if (! ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
