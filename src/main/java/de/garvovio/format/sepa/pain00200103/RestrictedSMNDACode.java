/*
 * Holds a code string that, after parsing, must be exactly SMNDA, the only entry in
 * ALLOWED_VALUES; anything else raises a SAXParseException carrying the parser's locator.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RestrictedSMNDACode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RestrictedSMNDACode(final String value) {
		super(value);
	}
	public RestrictedSMNDACode() { }

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

	static {
		ALLOWED_VALUES.add("SMNDA");
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet.contains is exact and case-sensitive, so "smnda" fails; a null value is never
		// contained either and is reported as 'null'.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
