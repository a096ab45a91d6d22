/*
 * Text element whose value must be one of a fixed set of codes, checked when the element closes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class InterestType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public InterestType1Code(String value) {
		super(value);
	}

	public InterestType1Code() {
		super();
	}
	
	/**
	 * The lookup is exact and case-sensitive. 'INDY' passes, but 'indy' or ' INDY' makes
	 * endElement throw a SAXParseException at the parser's current location.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	
	static {
		ALLOWED_VALUES.add("INDY");
		ALLOWED_VALUES.add("OVRN");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}	
}
