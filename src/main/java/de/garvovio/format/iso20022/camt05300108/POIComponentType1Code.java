/*
 * Holds a text value that, when its element closes during parsing, must be one of seven fixed
 * codes, or parsing fails.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Component type of the Point of Interaction (POI) transmitting the card data.
 */
public class POIComponentType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public POIComponentType1Code(String value) { super(value); }
	public POIComponentType1Code() { }
	
	/**
	 * Filled once by the static block when the class loads and only read afterwards. For example,
	 * "EMVK" is accepted, while "emvk" is rejected because the lookup is case-sensitive.
	 */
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
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first and the check follows, so it tests the value field as left by
		// the superclass.
		super.endElement(parser);
		// Rejects any value not in the set, including null, since the set contains no null. For
		// "XYZ" the message reads "Value 'XYZ' not allowed" and carries the parser's current
		// location.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
