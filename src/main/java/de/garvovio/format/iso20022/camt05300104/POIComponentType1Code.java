/*
 * Holds a string code; when parsing of the element ends, any value outside its fixed set of seven
 * codes makes it throw a SAXParseException at the parser's current location.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class POIComponentType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public POIComponentType1Code(String value) { super(value); }
	public POIComponentType1Code() { super(); }
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(7);
	static {
		ALLOWED_VALUES.add("CHIT");
		ALLOWED_VALUES.add("EMVK");
		ALLOWED_VALUES.add("EMVO");
		ALLOWED_VALUES.add("MRIT");
		ALLOWED_VALUES.add("PEDV");
		ALLOWED_VALUES.add("SECM");
		ALLOWED_VALUES.add("SOFT");
	}
	
	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, and a null value fails it too; a value given to
		// the constructor is never checked here, only parsed ones.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
