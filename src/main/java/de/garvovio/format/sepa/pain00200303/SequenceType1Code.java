/*
 * Restricts a parsed string to the four sequence codes FNAL, FRST, OOFF and RCUR. Any other value
 * makes endElement throw a SAXParseException.
 */
package de.garvovio.format.sepa.pain00200303;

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
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(4);
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The base end handling runs first, then value must be one of the four set entries. For
		// example, a lowercase frst fails because HashSet lookup is case-sensitive.
		if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value
				+ "' not allowed", parser.getLocator());
	}

}
