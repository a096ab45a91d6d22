/*
 * Wraps a string element whose parsed value must be one of four fixed codes, checked against a
 * static set once the base class has finished reading the text.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix1Code extends SimpleStringElement {
    /**
     * Serial
     */
    private static final long serialVersionUID = 1L;

	public NamePrefix1Code(String value) {
		super(value);
	}
    
	public NamePrefix1Code() {
		super();
	}

	/**
	 * Shared by every instance and filled once by the static block below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4); 

	static {
		ALLOWED_VALUES.add("DOCT"); ALLOWED_VALUES.add("MADM"); ALLOWED_VALUES.add("MISS"); ALLOWED_VALUES.add("MIST");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet lookup compares strings exactly, so DOCT passes but doct is rejected, and the
		// message quotes the offending value.
		if(!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}

}
