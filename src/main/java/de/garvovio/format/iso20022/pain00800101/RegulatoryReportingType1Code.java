/*
 * Holds a reporting indicator as text and, after parsing, throws SAXException unless it is BOTH,
 * CRED or DEBT.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class RegulatoryReportingType1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	public RegulatoryReportingType1Code(String value) {
		super(value);
	}
	
	// Constructor for serialization.
	public RegulatoryReportingType1Code() {
	}
	
	private static final HashSet<String> ALLOWED_VALUES
			= new HashSet<String>(3);
	
	static {
		ALLOWED_VALUES.add("BOTH");
		ALLOWED_VALUES.add("CRED");
		ALLOWED_VALUES.add("DEBT");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		// Runs only after super.endElement has finished; a null value fails too, since the set
		// contains no null.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}
