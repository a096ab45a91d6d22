/*
 * Text element restricted to six address type codes. endElement lets the base class read the
 * value, then throws a SAXParseException carrying the parser's locator if the value is not in the
 * set.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the type of address provided in the PostalAddress element.
 */
public class AddressType2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public AddressType2Code(String value) { super(value); }

	public AddressType2Code() { }

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(6);
		ALLOWED_VALUES.add("ADDR");
		ALLOWED_VALUES.add("BIZZ");
		ALLOWED_VALUES.add("DLVY");
		ALLOWED_VALUES.add("HOME");
		ALLOWED_VALUES.add("MLTO");
		ALLOWED_VALUES.add("PBOX");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The HashSet lookup is exact and case-sensitive, so "home", or "ADDR" with a trailing
		// space, is rejected.
		if(!ALLOWED_VALUES.contains(value)) {
				throw new SAXParseException("Value '" + value + "' not allowed",parser.getLocator());
		}
	}

}
