/*
 * Code element whose text must be 1 to 4 characters long, checked when the element ends.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalCategoryPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalCategoryPurpose1Code(String value) {
		super(value);
	}

	public ExternalCategoryPurpose1Code() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Both bounds are checked after super.endElement. For example, an empty value fails the
		// first test and a five-character one fails the second, and each raises a
		// SAXParseException at the parser's location.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.",
					parser.getLocator());
		if (value.length() > 4)
			throw new SAXParseException("Max length of 4 exeeded.",
					parser.getLocator());
	}
}
