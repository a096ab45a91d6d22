/*
 * Text value restricted to a fixed set of seven four-letter codes. endElement first lets
 * SimpleStringElement do its own end handling, then rejects any value outside ALLOWED_VALUES with
 * a SAXParseException that carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class POIComponentType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public POIComponentType1Code(String value) {
		super(value);
	}

	public POIComponentType1Code() {
	}

	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(7);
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
		// The parent's handling runs first, and the membership test below then reads this.value;
		// "CHIT" passes, while "chit" fails because the set compares strings case-sensitively.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
		}
	}

}
