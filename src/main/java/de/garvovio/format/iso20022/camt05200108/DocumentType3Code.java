/*
 * Holds a string code read from XML and rejects it when the element closes unless it is one of six
 * fixed values.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public DocumentType3Code(String value) {
		super(value);
	}

	public DocumentType3Code() {
		super();
	}

	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);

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
		// The base class runs first, so the check sees value as the base handling leaves it.
		// Matching is exact and case-sensitive, and null is never in the set, so a null value
		// fails too.
		super.endElement(parser);

		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
