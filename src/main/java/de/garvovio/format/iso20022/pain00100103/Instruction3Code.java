/*
 * Code value restricted to four fixed strings, checked when its element closes.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Instruction3Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Instruction3Code(String value) 
	{
		super(value);
	}
	public Instruction3Code() 
	{
		super();
	}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(4);
	static
	{
		ALLOWED_VALUES.add("CHQB");
		ALLOWED_VALUES.add("HOLD");
		ALLOWED_VALUES.add("PHOB");
		ALLOWED_VALUES.add("TELB");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		
		// HashSet.contains makes the match exact and case-sensitive, so HOLD passes but hold
		// throws a SAXException naming the value. The check runs only after the base end handling.
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
