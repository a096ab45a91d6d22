/*
 * A string element accepting 1 to 4 characters of text, validated once the element's content is
 * complete.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalDocumentLineType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalDocumentLineType1Code(String value) {
		super(value);
	}
	
	public ExternalDocumentLineType1Code() {
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		// The superclass call runs first so that value is set. Both tests then use inclusive
		// bounds, so lengths 1 to 4 pass and anything else throws.
		super.endElement(parser);
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		if (value.length() > 4) { throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator()); }
	}

}
