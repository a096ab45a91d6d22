/*
 * Holds a string code and, when parsing of the element ends, rejects any value outside a fixed set
 * of three codes.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PriceValueType1Code extends SimpleStringElement{
	private static final long serialVersionUID = 1L;
	public PriceValueType1Code(String value){
		super(value);
	}
	public PriceValueType1Code(){
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static{
		ALLOWED_VALUES.add("DISC");
		ALLOWED_VALUES.add("PARV");
		ALLOWED_VALUES.add("PREM");
	}
	protected void endElement(ElementParser parser) throws SAXException{
		super.endElement(parser);
		// Runs after the superclass's endElement and tests the inherited value by exact,
		// case-sensitive HashSet lookup, so "PARV" passes but "parv" throws a SAXParseException
		// carrying the parser's locator.
		if(!ALLOWED_VALUES.contains(value)){
			throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
		}
	}

}
