/*
 * A string element whose text must be one of eleven fixed codes. The SimpleStringElement base
 * holds the value. ALLOWED_VALUES is consulted only in endElement when the parser closes the
 * element, so the constructors here accept any string unchecked.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CardPaymentServiceType2Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;


	
	public CardPaymentServiceType2Code( String value ) {
		super( value );
	}

	
	
	public CardPaymentServiceType2Code() {
		super();
	}

	
	
	/**
	 * Capacity 11 equals the codes added below; matching is exact and case-sensitive, so a
	 * lowercase code fails.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(11); static {
		ALLOWED_VALUES.add("AGGR");
ALLOWED_VALUES.add("DCCV");
ALLOWED_VALUES.add("GRTT");
ALLOWED_VALUES.add("INSP");
ALLOWED_VALUES.add("LOYT");
ALLOWED_VALUES.add("NRES");
ALLOWED_VALUES.add("PUCO");
ALLOWED_VALUES.add("RECP");
ALLOWED_VALUES.add("SOAF");
ALLOWED_VALUES.add("UNAF");
ALLOWED_VALUES.add("VCAU");
		
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		// Runs after the base endElement; a value outside the set, including null, throws a
		// SAXParseException located by the parser.
		if( !ALLOWED_VALUES.contains( value )) {
			throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
		}
		
	}

	
}
