/*
 * Parses a sequence type code as a string and rejects, at element end, any value outside the fixed
 * set FNAL, FRST, OOFF and RCUR.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public SequenceType1Code(String value) {
		super(value);
	}

	public SequenceType1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(
			4);
	static {
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so "rcur" fails; a null value also fails, with
		// the message Value 'null' not allowed.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value
					+ "' not allowed", parser.getLocator());
		}
	}

}
