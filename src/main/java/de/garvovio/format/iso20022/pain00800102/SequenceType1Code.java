/*
 * Reads one string code and throws a SAXException when the element ends unless the value is one of
 * the four listed below.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/** Definition a canonical value for the SequenceType1Code */
public class SequenceType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public SequenceType1Code(String value) {
		super(value);
	}

	public SequenceType1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	static {
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
	}

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup runs on value as it stands after super.endElement and is an exact string
		// match. Anything not spelled like a listed code fails, and so does a null value.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
