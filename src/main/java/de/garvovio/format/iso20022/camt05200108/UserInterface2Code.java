/*
 * String element that may hold only one of two codes. endElement checks the parsed value against
 * ALLOWED_VALUES and throws a SAXParseException with the parser location for any other value.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UserInterface2Code extends SimpleStringElement
 {
	private static final long serialVersionUID = 1L;

	public UserInterface2Code(String value) {
		super(value);
	}

	public UserInterface2Code() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

	static {
		ALLOWED_VALUES.add("CDSP");
		ALLOWED_VALUES.add("MDSP");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after super.endElement and uses an exact, case-sensitive match.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}
}
