/*
 * Holds a priority code as text and, after parsing, throws SAXException unless the value is HIGH
 * or NORM.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Priority2Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	public Priority2Code(String value) {
		super(value);
	}
	
	// Constructor for serialization.
	public Priority2Code() {
	}
	
	private static final HashSet<String> ALLOWED_VALUES
			= new HashSet<String>(2);
	
	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		// Checked after super.endElement has run; a null value also fails, since the set holds no
		// null.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
