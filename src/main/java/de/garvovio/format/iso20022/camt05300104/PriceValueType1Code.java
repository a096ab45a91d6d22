/*
 * Holds a text value limited to three codes and throws a parse error when an element ends with any
 * other code.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** 
 * Price Value Type. 
 * */
public class PriceValueType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public PriceValueType1Code(String value) {
		super(value);
	}
	
	public PriceValueType1Code() {
	}

	/** set of allowed values for simple type code */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("DISC");
		ALLOWED_VALUES.add("PARV");
		ALLOWED_VALUES.add("PREM");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The set lookup is case-sensitive, so "parv" fails. A null value also fails, because null
		// is never added to the set. A value passed to the constructor is not checked; this check
		// runs only when an element is parsed.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
