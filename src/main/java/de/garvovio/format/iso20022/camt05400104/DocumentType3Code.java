/*
 * Restricts a string element to a fixed set of six codes. The base class handles the element in
 * endElement, and this override then rejects any value outside ALLOWED_VALUES with a
 * SAXParseException that carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement {

	private static final long serialVersionUID = 0x1L;

	public DocumentType3Code(String value) {
		super(value);
	}

	public DocumentType3Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);

	static {
		ALLOWED_VALUES.add("DISP");
		ALLOWED_VALUES.add("FXDR");
		ALLOWED_VALUES.add("PUOR");
		ALLOWED_VALUES.add("RADM");
		ALLOWED_VALUES.add("RPIN");
		ALLOWED_VALUES.add("SCOR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet.contains on strings is exact and case-sensitive, so a lowercase variant such as
		// disp fails. A null value also fails because the set holds no null. Values passed to the
		// String constructor are not checked here.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
