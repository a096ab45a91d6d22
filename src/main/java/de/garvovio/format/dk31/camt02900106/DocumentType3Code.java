/*
 * A string element whose text must be one of six fixed codes, checked when the element closes
 * during parsing.
 */
package de.garvovio.format.dk31.camt02900106;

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
	}
	
	/**
	 * Lookup is exact and case-sensitive, so "SCOR" passes while "scor" or " SCOR" fails.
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

	@Override protected void endElement(ElementParser parser) throws SAXException {
		// This call runs first so that value holds the element's text before the set is tested. A
		// value not in the set, null included, raises a SAXParseException at the parser's locator.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
