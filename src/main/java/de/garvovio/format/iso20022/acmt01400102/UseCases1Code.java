/*
 * Code type whose value, once read by the base class, must be one of four fixed codes, or parsing
 * fails with a SAXParseException at the parser's current location.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UseCases1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public UseCases1Code(String value) {
		super(value);
	}
	
	public UseCases1Code() {
		
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	
	static {
		ALLOWED_VALUES.add("CLSG");
		ALLOWED_VALUES.add("MNTN");
		ALLOWED_VALUES.add("OPEN");
		ALLOWED_VALUES.add("VIEW");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so OPEN passes while open is rejected.
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
		}
	}
}
