/*
 * Holds a tax-period code string and, once its XML element has been read, rejects any value
 * outside a fixed set of eighteen half-year, month and quarter codes.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * TaxRecordPeriod1Code
 */
public class TaxRecordPeriod1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * constructor
	 */
	public TaxRecordPeriod1Code(String value) {
		// The value given here is not checked, because the set is consulted only in endElement
		// during parsing.
		super(value);
	}
	
	/**
	 * constructor
	 */
	public TaxRecordPeriod1Code() {
	}
	
	/**
	 * allowed values
	 */
	static private final HashSet<String> ALLOWED_VALUES;
	static {
		ALLOWED_VALUES = new HashSet<String>(18);
		ALLOWED_VALUES.add("HLF1");
		ALLOWED_VALUES.add("HLF2");
		ALLOWED_VALUES.add("MM01");
		ALLOWED_VALUES.add("MM02");
		ALLOWED_VALUES.add("MM03");
		ALLOWED_VALUES.add("MM04");
		ALLOWED_VALUES.add("MM05");
		ALLOWED_VALUES.add("MM06");
		ALLOWED_VALUES.add("MM07");
		ALLOWED_VALUES.add("MM08");
		ALLOWED_VALUES.add("MM09");
		ALLOWED_VALUES.add("MM10");
		ALLOWED_VALUES.add("MM11");
		ALLOWED_VALUES.add("MM12");
		ALLOWED_VALUES.add("QTR1");
		ALLOWED_VALUES.add("QTR2");
		ALLOWED_VALUES.add("QTR3");
		ALLOWED_VALUES.add("QTR4");
	};
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// A value such as "MM13", or a missing value (contains(null) is false), throws a
		// SAXParseException that carries the parser's locator.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}
}
