/*
 * Currency code element that, after the superclass has ended the element, accepts only "EUR" and
 * otherwise throws a SAXParseException that carries the parser's locator.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ActiveOrHistoricCurrencyCodeEUR extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCodeEUR(String value)
	{
		super(value);
	}

	public ActiveOrHistoricCurrencyCodeEUR()
	{
	}
	

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static
    {
    	ALLOWED_VALUES.add("EUR");
    }
    
    @Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The set lookup is case-sensitive, so "eur" is rejected, and a null value is rejected too
		// because the set holds no null.
		if ( !ALLOWED_VALUES.contains(this.value) )
			throw new SAXParseException("Value '"+ this.value +"' not allowed", parser.getLocator());
	}	
}
