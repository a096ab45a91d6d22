/*
 * Document type code whose only accepted value is SCOR. After the base class ends the element, the
 * value is looked up in ALLOWED_VALUES, and anything else, such as SCOX, raises a
 * SAXParseException carrying the parser's location.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3CodeSEPA extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public DocumentType3CodeSEPA(String value) {
		super(value);
	}

	public DocumentType3CodeSEPA() {
		super();
	}
	
	/**
	 * Sized for its single entry and filled once in the static block below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("SCOR");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}

}
