/*
 * A text element limited to a fixed set of eight four-letter codes, checked once its end tag has
 * been parsed.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Frequency1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
    public Frequency1Code(String value) {
		super(value);
	}
    public Frequency1Code() {
	}

	/**
	 * Sized for the eight codes added in the static block below, and only read after that.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(8);
	
	static {
		ALLOWED_VALUES.add("ADHO");
		ALLOWED_VALUES.add("DAIL");
		ALLOWED_VALUES.add("INDA");
		ALLOWED_VALUES.add("MIAN");
		ALLOWED_VALUES.add("MNTH");
		ALLOWED_VALUES.add("QURT");
		ALLOWED_VALUES.add("WEEK");
		ALLOWED_VALUES.add("YEAR");
	}
	
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// check enum
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
		}
	}
}
