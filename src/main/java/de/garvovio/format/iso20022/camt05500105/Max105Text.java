package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>
 * Java class for Max105Text element declaration.
 * 
 */
public class Max105Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * Creates a new instance and sets the element value.
	 * 
	 * @param value
	 *            The field value.
	 */
	public Max105Text(String value) {
		super(value);
	}

	/**
	 * 
	 * Create new instance. Use getValue() and setValue() in order to manage the element value.
	 */
	public Max105Text() {
	}

	/**
	 * The limits apply only when the parser finishes the element. A value given to the constructor
	 * is not checked, so a 106-character string builds without error.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class completes the text value before the length checks run.
		super.endElement(parser);
		// Empty content fails with the parse location attached.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Length is counted in UTF-16 chars; 105 passes and 106 throws.
		if (value.length() > 105)
			throw new SAXParseException("Max length of 105 exeeded.", parser.getLocator());
	}

}
