/*
 * Holds a user-interface code and, at the end of parsing its element, rejects any value other than
 * CDSP and MDSP with a SAXParseException.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the user interface.
 */
public class UserInterface2Code extends SimpleStringElement {

	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public UserInterface2Code(String value) {

		super(value);
	}

	/**
	 * Constructor.
	 */
	public UserInterface2Code() {

	}

	/**
	 * Allowed values.
	 */
	private final static HashSet<String>	ALLOWED_VALUES	= new HashSet<String>(2);

	static {

		ALLOWED_VALUES.add("CDSP");
		ALLOWED_VALUES.add("MDSP");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {

		super.endElement(parser);

		// The check is exact and case-sensitive, and a null value fails as well; values set
		// through the constructor are not checked.
		if (!ALLOWED_VALUES.contains(this.value))
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
	}
}
