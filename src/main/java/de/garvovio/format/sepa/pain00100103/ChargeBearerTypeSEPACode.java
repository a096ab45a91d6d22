/*
 * A charge bearer code element that accepts only the value SLEV. After the inherited end handling,
 * any other value, null included, raises a SAXParseException at the parser's locator position.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ChargeBearerTypeSEPACode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ChargeBearerTypeSEPACode(String value) {
		super(value);
	}

	public ChargeBearerTypeSEPACode() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("SLEV");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet.contains is false for null as well as for unlisted strings, so both cases throw.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
