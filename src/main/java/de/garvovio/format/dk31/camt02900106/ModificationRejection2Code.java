package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reason for rejecting a modification: after the text is read, anything other than the codes UM01
 * to UM27 is rejected.
 */
public class ModificationRejection2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ModificationRejection2Code(String value) {
		super(value);
	}

	public ModificationRejection2Code() {
	}

	/**
	 * Filled once by the static block below. The %02d format pads single digits, so 5 becomes
	 * "UM05".
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(27);
	
	static {
		for (int i = 1; i <= 27; i++) {
			ALLOWED_VALUES.add(String.format("UM%02d", i));
		}
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The match is exact and case-sensitive, so "um01", "UM1", "UM28" and an empty value all
		// fail.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
