/*
 * Accepts a parsed value only if it is in ALLOWED_VALUES, which holds just "SHA256". Any other
 * value, including an empty one, raises a SAXParseException that carries the parser's location
 * when the element ends.
 */
package de.garvovio.format.sepa.containernnn00102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class HashAlgorithm extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public HashAlgorithm(String value) {
		super(value);
	}

	@SuppressWarnings("unused")
	public HashAlgorithm() {
	}
	
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	
	static {
		ALLOWED_VALUES.add("SHA256");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '" +value + "' not allowed", parser.getLocator());
		}
	}
	
}
