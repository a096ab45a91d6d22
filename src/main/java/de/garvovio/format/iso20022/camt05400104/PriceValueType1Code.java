/*
 * Restricts a string element to three fixed codes: the base class reads the text first, then
 * endElement rejects any other value with a parse error that carries the input location.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PriceValueType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public PriceValueType1Code(String value) { super(value); }
	public PriceValueType1Code() {}

	/**
	 * The match is exact and case-sensitive, and a null value is not contained, so it is rejected
	 * too.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3) {{			
		add("DISC");			
		add("PARV");			
		add("PREM");			
	}};

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());			
	}
}
