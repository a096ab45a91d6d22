/*
 * Holds a code string that must be one of the three values in ALLOWED_VALUES. After the inherited
 * end handling, endElement looks the value up and throws a SAXParseException naming the rejected
 * value and carrying the parser's locator.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  Identifier of the on-line capability of the account.
 */
public class OnLineCapability1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public OnLineCapability1Code(String value) {super(value);}
	public OnLineCapability1Code() {}

	/**
	 * Filled once by the static block below and only read afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static
	{
		ALLOWED_VALUES.add("OFLN");
		ALLOWED_VALUES.add("ONLN");
		ALLOWED_VALUES.add("SMON");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		// The HashSet lookup is exact and case-sensitive, so 'onln' is rejected.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
