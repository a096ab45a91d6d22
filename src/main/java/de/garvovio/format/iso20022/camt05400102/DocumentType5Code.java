/*
 * String code that, after the base class has read the element text, accepts only the fifteen codes
 * listed in the static block. Any other value ends parsing with a SAXParseException naming the
 * rejected value.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Document type code, restricted values (DocumentType5Code)
 * 
 */
public class DocumentType5Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public DocumentType5Code(String value) {
		super(value);
	}

	public DocumentType5Code() {
		super();
	}

	/**
	 * The constructor argument only sets the initial capacity of the HashSet; the set holds the
	 * fifteen codes added below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(15);

	static {
		ALLOWED_VALUES.add("AROI");
		ALLOWED_VALUES.add("BOLD");
		ALLOWED_VALUES.add("CINV");
		ALLOWED_VALUES.add("CMCN");
		ALLOWED_VALUES.add("CNFA");
		ALLOWED_VALUES.add("CREN");
		ALLOWED_VALUES.add("DEBN");
		ALLOWED_VALUES.add("DISP");
		ALLOWED_VALUES.add("DNFA");
		ALLOWED_VALUES.add("HIRI");
		ALLOWED_VALUES.add("MSIN");
		ALLOWED_VALUES.add("SBIN");
		ALLOWED_VALUES.add("SOAC");
		ALLOWED_VALUES.add("TSUT");
		ALLOWED_VALUES.add("VCHR");

	}

	protected void endElement(ElementParser parser) throws SAXException {
		// The base method must run first so that value holds the parsed text before the lookup.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			// The message quotes the rejected value, and the locator gives the position in the
			// input where it was read.
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
