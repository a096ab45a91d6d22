/*
 * Holds a charge bearer code whose only accepted value is "SLEV"; any other value makes endElement
 * throw a SAXException that names it.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ChargeBearerType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public ChargeBearerType1Code(String value) {
		super(value);
	}
	public ChargeBearerType1Code() {
	}
	
	// ---------- Allowed Values ----------
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("SLEV");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup reads value only after super.endElement has run, and it is case-sensitive, so
		// "slev" is rejected.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
