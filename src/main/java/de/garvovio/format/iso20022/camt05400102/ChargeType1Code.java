/*
 * Restricts a string element to two codes, checked after the base class has finished reading the
 * value.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ChargeType1Code extends SimpleStringElement {

private static final long serialVersionUID=1L;

public ChargeType1Code(String value) {
	super(value);
}

public ChargeType1Code() {
}

/**
 * Only BRKF (brokerage fee) and COMM (commission) are accepted; any other value fails when the
 * element ends.
 */
private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(
	2
);

static {
	ALLOWED_VALUES.add("BRKF");
	ALLOWED_VALUES.add("COMM");
}

@Override
protected void endElement(ElementParser parser) throws SAXException {
	super.endElement(parser);
	// The match is exact and case-sensitive: "COMM" passes, while "comm" or null throws, and the
	// SAXParseException includes parser.getLocator() for the position.
	if(!ALLOWED_VALUES.contains(value))
		throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
}

}
