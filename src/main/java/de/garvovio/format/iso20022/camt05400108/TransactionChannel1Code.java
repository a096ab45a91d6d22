/*
 * Holds a string code and, after the element's text has been read, rejects any value outside a
 * fixed set of four codes. The check runs in endElement, so a value given through the String
 * constructor is not tested there.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TransactionChannel1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	public TransactionChannel1Code(String value)
	{
		super(value);
	}
	
	public TransactionChannel1Code()
	{
	}
	
	/**
	 * Filled once in the static block below and only read afterwards. HashSet matching is exact
	 * and case-sensitive, so "MAIL" passes and "mail" does not.
	 */
	private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(4);
	static {
		ALLOWED_VALUES.add("ECOM");
		ALLOWED_VALUES.add("MAIL");
		ALLOWED_VALUES.add("TLPH");
		ALLOWED_VALUES.add("TVPY");
	};
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Runs the base end handling first, then tests the inherited value against the set.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
	}
}
