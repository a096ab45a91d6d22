/*
 * String code element whose parsed value must be one of a fixed set of sixteen codes. endElement
 * first runs the base string handling and then rejects any value missing from ALLOWED_VALUES.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * 
 * <p>Title: CashAccountType4Code</p>
 * <p>Description: Cash account type, in coded form.</p>
 * 
 */
public class CashAccountType4Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	/** 
	 * Construtor for mandatory elements.
	 */
	public CashAccountType4Code(
		String value
	) {
		super(
			value
		);
	}

	/** 
	 * Construtor for inner use only.
	 */
	public CashAccountType4Code() {}

	/**
	 * Filled once by the static block below and read only by endElement. HashSet membership is
	 * exact and case-sensitive.
	 */
	private static final java.util.HashSet<String> ALLOWED_VALUES = new java.util.HashSet<String>(16);

	/**
	 * Allowed values.
	 */
	static {
		ALLOWED_VALUES.add("CACC");
		ALLOWED_VALUES.add("CASH");
		ALLOWED_VALUES.add("CHAR");
		ALLOWED_VALUES.add("CISH");
		ALLOWED_VALUES.add("COMM");
		ALLOWED_VALUES.add("LOAN");
		ALLOWED_VALUES.add("MGLD");
		ALLOWED_VALUES.add("MOMA");
		ALLOWED_VALUES.add("NREX");
		ALLOWED_VALUES.add("ODFT");
		ALLOWED_VALUES.add("ONDP");
		ALLOWED_VALUES.add("SACC");
		ALLOWED_VALUES.add("SLRY");
		ALLOWED_VALUES.add("SVGS");
		ALLOWED_VALUES.add("TAXE");
		ALLOWED_VALUES.add("TRAS");
	}

	/**
	 * Validate value.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
	throws SAXException {
		super.endElement(parser);

		// A value outside the set, including null, raises a SAXParseException that carries the
		// parser's locator.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value + "' not allowed", parser.getLocator());
	}

}
