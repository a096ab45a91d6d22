/*
 * Text element whose value is accepted only if it is exactly NOTPROVIDED, checked when the element
 * closes during parsing.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OthrIdentificationCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public OthrIdentificationCode(String value) {
		super(value);
	}

	public OthrIdentificationCode() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("NOTPROVIDED");
	}

	/**
	 * The check runs after super.endElement. Any other text, including a different letter case or
	 * empty text, raises a SAXParseException carrying the parser's locator. Values set through the
	 * String constructor are not checked here.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
