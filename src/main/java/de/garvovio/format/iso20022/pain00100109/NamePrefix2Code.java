/*
 * String element limited to a fixed code list: after the inherited end handling, endElement
 * rejects any value that is not one of the five codes in ALLOWED_VALUES, and the error message
 * names that value.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public NamePrefix2Code(String value) {
		super(value);
	}

	public NamePrefix2Code() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
	static {
		ALLOWED_VALUES.add("DOCT");
		ALLOWED_VALUES.add("MADM");
		ALLOWED_VALUES.add("MIKS");
		ALLOWED_VALUES.add("MISS");
		ALLOWED_VALUES.add("MIST");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet.contains is an exact, case-sensitive match, so "mist" or "MIST " with a trailing
		// space is rejected.
		if(!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}

}
