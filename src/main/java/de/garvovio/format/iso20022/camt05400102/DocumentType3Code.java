/*
 * String code that, once the base class has read the element text, rejects any value outside a
 * fixed set of six codes by throwing a SAXParseException that carries the parser's locator.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Document type code, restricted values (DocumentType3Code)
 * 
 */
public class DocumentType3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public DocumentType3Code(String value) {
		super(value);
	}

	public DocumentType3Code() {
		super();
	}

	/**
	 * Filled once by the static block and only read afterwards; the lookup is exact and
	 * case-sensitive, so a lowercase code is rejected.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);

	static {
		ALLOWED_VALUES.add("DISP");
		ALLOWED_VALUES.add("FXDR");
		ALLOWED_VALUES.add("PUOR");
		ALLOWED_VALUES.add("RADM");
		ALLOWED_VALUES.add("RPIN");
		ALLOWED_VALUES.add("SCOR");

	}

	protected void endElement(ElementParser parser) throws SAXException {
		// The base method runs first so that value holds the parsed text before it is checked.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
