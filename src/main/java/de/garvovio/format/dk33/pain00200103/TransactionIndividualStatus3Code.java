/*
 * Holds an individual-transaction status code string that, after parsing, must be one of seven
 * values: ACCP, ACSC, ACSP, ACTC, ACWC, PDNG or RJCT.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TransactionIndividualStatus3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	

	
	public TransactionIndividualStatus3Code(String value) {
		super(value);
	}

	public TransactionIndividualStatus3Code() {
		super();
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(7); 
	
	static {
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACSC");
		ALLOWED_VALUES.add("ACSP");
		ALLOWED_VALUES.add("ACTC");
		ALLOWED_VALUES.add("ACWC");
		ALLOWED_VALUES.add("PDNG");
		ALLOWED_VALUES.add("RJCT");
	}

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		super.endElement(parser);
		// The set is the group-status list without PART and RCVD, so "PART" fails here with a
		// SAXParseException that quotes the value.
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}


}
