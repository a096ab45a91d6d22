/*
 * Checks a parsed text element against a fixed set of four codes: once the base class has handled
 * the end tag, any value outside the set is rejected with a SAXParseException at the parser's
 * current location.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Text element restricted to the modification codes: no change, modification, deletion, addition.
 */
public class Modification1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Modification1Code(String value) {
		super(value);
	}

	public Modification1Code() {
	}

	/**
	 * Filled once by the static block; lookup uses equals, so a null value or one with different
	 * letter case is rejected.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<>(4);
	static {
		ALLOWED_VALUES.add("NOCH");
		ALLOWED_VALUES.add("MODI");
		ALLOWED_VALUES.add("DELE");
		ALLOWED_VALUES.add("ADDD");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}
