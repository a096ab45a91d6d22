/*
 * Code element whose text is restricted to a fixed set of values, checked once the element's text
 * is complete.
 */
package de.garvovio.format.dk33.pain00800102;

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
		// NOP
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

	static {
		ALLOWED_VALUES.add("SCOR");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check runs after super.endElement so it sees the finished value. With SCOR as the
		// only entry, any other text, even one differing only in case, throws a SAXParseException
		// at the parser's current location.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed",
					parser.getLocator());
	}

}
