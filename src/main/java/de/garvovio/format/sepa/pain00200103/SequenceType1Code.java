/*
 * Holds a sequence-type code string and, after parsing, accepts only FNAL, FRST, OOFF or RCUR,
 * rejecting anything else with a SAXParseException at the parser's locator.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public SequenceType1Code(final String value) {
		super(value);
	}
	public SequenceType1Code() { }

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

	static {
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check runs after the base endElement and tests value as that call leaves it;
		// matching is exact, so "frst" or " FRST" fail.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
