/*
 * Holds one string element whose text must be one of two fixed codes, checked after the base class
 * has parsed the text; any other value raises a SAXException.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Priority2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Priority2Code(String value) {
		super(value);
	}

	public Priority2Code() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The comparison is exact and case-sensitive; a null value fails too, because null is not
		// in the set.
		if (ALLOWED_VALUES.contains(value)) {
			// OK
		} else {
			throw new SAXException("Value '" + value + "' not allowed");
		}
	}
}
