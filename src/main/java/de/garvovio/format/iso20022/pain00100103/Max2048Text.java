/*
 * Long text value type validated when its element ends: its length must be at least 1 and at most
 * 2048.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max2048Text extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Max2048Text(String value) 
	{
		super(value);
	}
	public Max2048Text() 
	{
		super();
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException 
	{
		// The base class's end handling runs first. Only then are the two bounds tested, the lower
		// before the upper.
		super.endElement(parser);
		
		if(value.length() < 1)
			throw new SAXException("Min length of 1 undershoot.");
		
		if(value.length() > 2048)
			throw new SAXException("Max length of 2048 exeeded.");
	}
}
