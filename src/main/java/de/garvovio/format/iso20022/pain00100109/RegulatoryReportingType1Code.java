/*
 * Restricts a string element to three codes, checked once the element ends during parsing.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Coded short reporting element for regulatory reporting.
 * 
 */
public class RegulatoryReportingType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RegulatoryReportingType1Code(String value) {
		super(value);
	}

	public RegulatoryReportingType1Code() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so 'debt' fails, and so does a null value; the
		// exception carries the parser's locator, so the error points at the element's position.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
	
	private static final HashSet<String> ALLOWED_VALUES =
			new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("BOTH");
		ALLOWED_VALUES.add("CRED");
		ALLOWED_VALUES.add("DEBT");
	}

}
