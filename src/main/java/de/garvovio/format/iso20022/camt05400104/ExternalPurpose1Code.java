/*
 * Stores a code value limited to 1 to 4 characters, enforced once its element has been parsed.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPurpose1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalPurpose1Code(String value) {
		super(value);
	}

	public ExternalPurpose1Code() {
		super();
	}

	/**
	 * Either failure throws a SAXParseException carrying the parser's locator; a 3-character value
	 * passes both checks.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());

	}
}
