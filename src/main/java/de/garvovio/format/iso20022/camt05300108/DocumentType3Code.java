/*
 * Restricts a string element to six fixed codes, checking the parsed text once the element closes.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public DocumentType3Code(String value) { super(value); }
	public DocumentType3Code() { }
	/**
	 * Sized to the six entries added below. HashSet lookup is exact and case-sensitive, so "disp"
	 * fails where "DISP" passes.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("DISP");
		ALLOWED_VALUES.add("FXDR");
		ALLOWED_VALUES.add("PUOR");
		ALLOWED_VALUES.add("RADM");
		ALLOWED_VALUES.add("RPIN");
		ALLOWED_VALUES.add("SCOR");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class's end handling runs before the check.
		super.endElement(parser);
		// Any text outside the set, such as "XXXX", aborts parsing with a SAXParseException
		// carrying the parser's current location.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
