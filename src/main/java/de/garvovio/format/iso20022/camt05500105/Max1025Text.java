package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>
 * Java class for Max1025Text element declaration.
 * 
 */
public class Max1025Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new instance and sets the element value.
	 * 
	 * @param value
	 *            The field value.
	 */
	public Max1025Text(String value) {
		super(value);
	}

	/**
	 * Create new instance. Use getValue() and setValue() in order to manage the element value.
	 */
	public Max1025Text() {
	}

	/**
	 * The bounds are enforced only here, when the parser finishes the element. Neither constructor
	 * checks them, so new Max1025Text("") or a 2000-character string builds without error.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class completes the text value before the length checks run.
		super.endElement(parser);
		// Empty text is rejected with the parser location, so a 0-character value fails.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Length is counted in UTF-16 chars, so 1025 is accepted and 1026 fails.
		if (value.length() > 1025)
			throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
	}

}
