/*
 * Restricts a string element to the three price value type codes DISC, PARV and PREM.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PriceValueType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public PriceValueType1Code(String value) {super(value);}
	public PriceValueType1Code() {super();}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("DISC");
		ALLOWED_VALUES.add("PARV");
		ALLOWED_VALUES.add("PREM");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// super.endElement runs first. Any value outside the set, including differently cased text
		// such as "disc", raises a SAXParseException at the parser's location.
		if(!ALLOWED_VALUES.contains(value)) {throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());}
	}
}
