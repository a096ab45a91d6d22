/*
 * Restricts a string element to one of three fixed codes, and checks the value when its element
 * ends during parsing.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethod3Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	
	public PaymentMethod3Code(String value)
	{
		super(value);
	}

	public PaymentMethod3Code()
	{
		super();
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static
	{
		ALLOWED_VALUES.add("CHK");
		ALLOWED_VALUES.add("TRA");
		ALLOWED_VALUES.add("TRF");
	}

	/**
	 * Runs the base class's end handling first, then rejects any value outside the set, null
	 * included, with a SAXParseException at the parser's location. Values passed to the
	 * constructor are not checked here.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		if(!ALLOWED_VALUES.contains(value))
		{
			throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
		}
	}
}
