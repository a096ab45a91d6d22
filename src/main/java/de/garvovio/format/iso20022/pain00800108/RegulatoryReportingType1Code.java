/*
 * Text element that accepts only the three codes in ALLOWED_VALUES and rejects any other value
 * when parsing reaches the element's end.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RegulatoryReportingType1Code extends SimpleStringElement { 
	private static final long serialVersionUID = 1L;
    
	public RegulatoryReportingType1Code(String value) {
		super(value);
	}
	
	public RegulatoryReportingType1Code() {}
	
	/**
	 * Filled once in the static block and read only by endElement; lookups are case-sensitive.
	 */
	private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(3);
	
	
	static {
		ALLOWED_VALUES.add("BOTH");		
		ALLOWED_VALUES.add("CRED");		
		ALLOWED_VALUES.add("DEBT");		
	}
	
    
	/**
	 * The check runs after super.endElement and reads the value field; for example "CRED" passes,
	 * while "cred" or "CREDIT" throws a SAXParseException carrying the parser's locator. Values
	 * given through the String constructor do not go through this method.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
	  	  super.endElement(parser);
	  	  if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}
}
