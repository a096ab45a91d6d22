/*
 * Charge bearer code element that accepts only the value SLEV. Any other parsed value fails once
 * the base class has handled the end tag.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * SimpleType "ChargeBearerTypeSEPACode"
 */
public class ChargeBearerTypeSEPACode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ChargeBearerTypeSEPACode(String value) {
		super(value);
	}
	
	public ChargeBearerTypeSEPACode() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static { 
		ALLOWED_VALUES.add("SLEV");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
