/*
 * Text value type bounded to 1 through 34 in length, checked once the element is closed.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max34Text extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Max34Text(String value) 
	{
		super(value);
	}
	public Max34Text() 
	{
		super();
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException 
	{
		super.endElement(parser);
		
		// An empty value throws the min-length error and 35 characters throw the max-length error,
		// while 34 pass.
		if(value.length() < 1)
			throw new SAXException("Min length of 1 undershoot.");
		
		if(value.length() > 34)
			throw new SAXException("Max length of 34 exeeded.");
	}
}
