/*
 * Restricts a string element to a fixed set of fifteen codes. The base class handles the element
 * in endElement first, and any value outside ALLOWED_VALUES then raises a SAXParseException
 * located by the parser.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType5Code extends SimpleStringElement {

	private static final long serialVersionUID = 0x1L;

	public DocumentType5Code(String value) {
		super(value);
	}

	public DocumentType5Code() {
	}

	/**
	 * Filled once in the static block below; the capacity argument is only a sizing hint and does
	 * not limit the set.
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

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check runs after super.endElement and compares the exact string, case included, so
		// leading or trailing spaces or lowercase letters make an otherwise listed code fail.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
