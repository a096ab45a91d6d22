/*
 * Text element whose value must be one of a fixed set of codes, here only NOTPROVIDED, checked
 * when parsing of the element ends.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OthrIdentificationCode extends SimpleStringElement {
	private static final long	serialVersionUID	= 1L;

	public OthrIdentificationCode(String value) {
		super(value);
	}

	public OthrIdentificationCode() {

	}

	/**
	 * Capacity 1 fits the single entry added by the static block below.
	 */
	private static final HashSet<String>	ALLOWED_VALUES	= new HashSet<String>(1);

	static {
		ALLOWED_VALUES.add("NOTPROVIDED");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet.contains uses equals, so the match is exact and case-sensitive: "NOTPROVIDED"
		// passes, while "notprovided" or a value with surrounding spaces fails.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
