/*
 * Limits a string element to a fixed set of five sequence type codes and checks the parsed value
 * against that set when the element ends.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXParseException;

public class SequenceType3Code extends SimpleStringElement {

	private static final long serialVersionUID =1L;

	public SequenceType3Code (String value) {
		super(value);
	}

	public SequenceType3Code () {

	}

	/**
	 * Filled once in the static block and only read afterwards.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
	static {
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
		ALLOWED_VALUES.add("RPRE");
	}

	@Override
	protected void endElement (ElementParser parser) throws org.xml.sax.SAXException {
		// The base end handling runs first so the check below sees the value it leaves; only
		// parsing is checked, since the String constructor accepts any value.
		super.endElement(parser);
		// A null value is rejected as well, because the set holds no null; the exception carries
		// the parser's locator.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
