/*
 * String code element that, after the superclass has ended the element, accepts only "SLEV" and
 * otherwise throws a SAXParseException with the parser's locator.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ChargeBearerTypeSEPACode extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

	public ChargeBearerTypeSEPACode(String value)
	{
		super(value);
	}

	public ChargeBearerTypeSEPACode()
	{
	}
	

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static
    {
    	ALLOWED_VALUES.add("SLEV");
    }
    
    @Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The check is an exact, case-sensitive set lookup, so "slev" fails and so does a null
		// value.
		if ( !ALLOWED_VALUES.contains(this.value) )
			throw new SAXParseException("Value '"+ this.value +"' not allowed", parser.getLocator());
	}	
}
