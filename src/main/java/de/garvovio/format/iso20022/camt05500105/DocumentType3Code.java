/*
 * Holds a string code element. Once its text has been parsed, any value outside a fixed set of six
 * codes is rejected with a SAXParseException that carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05500105;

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

	
	public DocumentType3Code() {}

	/**
	 * The static block fills this set once, when the class loads. The lookup uses exact String
	 * equality, so 'disp' fails while 'DISP' passes.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(6);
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
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
