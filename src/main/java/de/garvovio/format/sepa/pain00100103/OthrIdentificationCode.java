/*
 * String element that accepts exactly one fixed code and rejects every other text once the element
 * is read.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OthrIdentificationCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public OthrIdentificationCode(String value) {
		super(value);
	}

	public OthrIdentificationCode() {
		super();
	}

	/**
	 * The set holds one entry, so its initial capacity is 1.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("NOTPROVIDED");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// contains is case-sensitive, so "notprovided" or an empty text throws, with the rejected
		// value quoted in the message.
		if (!(ALLOWED_VALUES.contains(value))) {
			throw new SAXParseException("Value '" + value 
					+ "' not allowed", parser.getLocator()); 
		}
	}

}
