/*
 * Restricts a text element to the priority codes "HIGH" and "NORM", checking the value once the
 * element has been fully read.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Priority2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public Priority2Code(String value) {super(value);}
	public Priority2Code() {}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check is exact and case-sensitive: "NORM" passes, while "norm" or "URGT" raise a
		// SAXParseException that carries the parser's current location.
		if(!ALLOWED_VALUES.contains(super.value)) {
			throw new SAXParseException("Value '"+super.value+"' not allowed", parser.getLocator());
		}
	}
}
