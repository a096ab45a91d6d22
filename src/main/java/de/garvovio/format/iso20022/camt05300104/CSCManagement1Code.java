/*
 * Accepts only four fixed codes as element text and rejects any other value when the element ends.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CSCManagement1Code
extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

public CSCManagement1Code(String value) {
	super(value);
}
public CSCManagement1Code() {} 

private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
static {
	ALLOWED_VALUES.add("BYPS");
	ALLOWED_VALUES.add("NCSC");
	ALLOWED_VALUES.add("PRST");
	ALLOWED_VALUES.add("UNRD");
}

protected void endElement(ElementParser parser) 
throws SAXException {
	super.endElement(parser);
	// The set lookup is exact and case-sensitive, so "byps" fails. A null value also fails, since
	// HashSet.contains(null) is false here. The exception carries the parser's locator.
	if (!ALLOWED_VALUES.contains(value))
		throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
}

}
