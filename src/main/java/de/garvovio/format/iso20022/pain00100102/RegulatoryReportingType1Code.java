/*
 * A string element that accepts only BOTH, CRED or DEBT. The text is checked when parsing closes
 * the element, and any other value is rejected with a SAXException.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class RegulatoryReportingType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public RegulatoryReportingType1Code(String value) {
		super(value);
	}

	public RegulatoryReportingType1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(3);
		ALLOWED_VALUES.add("BOTH");
		ALLOWED_VALUES.add("CRED");
		ALLOWED_VALUES.add("DEBT");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The set lookup is exact and case-sensitive: "CRED" passes, but "cred" or a null value
		// throws. Values passed to the String constructor are not checked in this class.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
