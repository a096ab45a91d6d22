/*
 * Holds a text value limited to one of four codes, BOOK, MPNS, RTGS or RTNS, checked when the
 * element's closing tag is parsed, after the base class's own endElement.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ClearingChannel2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public ClearingChannel2Code(String value) {
		super(value);
	}
	public ClearingChannel2Code() {
	}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	static{
		ALLOWED_VALUES.add("BOOK");
		ALLOWED_VALUES.add("MPNS");
		ALLOWED_VALUES.add("RTGS");
		ALLOWED_VALUES.add("RTNS");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact, so "rtgs" is rejected with "Value 'rtgs' not allowed" and the
		// parser's locator.
		if(!ALLOWED_VALUES.contains(this.value)){
			throw new SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
		}
	}
}
