/*
 * String code limited to 1 to 4 characters, checked after the base class ends the element. An
 * empty value fails the minimum test and a five-character value fails the maximum, each as a
 * SAXParseException at the parser's location.
 */
package de.garvovio.format.sepa.pain00800102;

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
		super();
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Both bounds are inclusive, so values of length 1 and 4 pass.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}

}
