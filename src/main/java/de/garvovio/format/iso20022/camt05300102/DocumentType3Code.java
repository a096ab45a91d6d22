/*
 * String element restricted to a fixed set of six four-letter document type codes, checked once
 * the element's text has been read.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement {

	public DocumentType3Code (String value) {
		super(value);
	}
	
	public DocumentType3Code () {
	}
	
	private static final long serialVersionUID = 1L;

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("DISP");
		ALLOWED_VALUES.add("FXDR");
		ALLOWED_VALUES.add("PUOR");
		ALLOWED_VALUES.add("RADM");
		ALLOWED_VALUES.add("RPIN");
		ALLOWED_VALUES.add("SCOR");
	}
	

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The match is exact and case-sensitive; a null value is also rejected because null is not
		// in the set, and the locator gives the error its place in the input.
		if(!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
