/*
 * Holds a group-status code string that, after parsing, must be one of nine values: ACCP, ACSC,
 * ACSP, ACTC, ACWC, PART, PDNG, RCVD or RJCT.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TransactionGroupStatus3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	

	
	public TransactionGroupStatus3Code(String value) {
		super(value);
	}

	public TransactionGroupStatus3Code() {
		super();
	}
	
	/**
	 * The initial capacity of 9 matches the entries added below. The set is filled once in the
	 * static block and only read after that.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(9); 
	
	static {
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACSC");
		ALLOWED_VALUES.add("ACSP");
		ALLOWED_VALUES.add("ACTC");
		ALLOWED_VALUES.add("ACWC");
		ALLOWED_VALUES.add("PART");
		ALLOWED_VALUES.add("PDNG");
		ALLOWED_VALUES.add("RCVD");
		ALLOWED_VALUES.add("RJCT");
	}

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		super.endElement(parser);
		// PART and RCVD are accepted here but not by TransactionIndividualStatus3Code. Any value
		// outside the set raises a SAXParseException naming that value.
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}


}
