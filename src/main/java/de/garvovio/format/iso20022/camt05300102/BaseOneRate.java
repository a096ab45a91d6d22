/*
 * Decimal rate element that, on top of its base decimal handling, limits parsed values to ten
 * fraction digits and eleven digits in all.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.DecimalElement;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate extends DecimalElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor for mandatory elements.
	 */
	public BaseOneRate(BigDecimal value) {
		super(value);
	}

	/** 
	 * Construtor for inner use only.
	 */
	public BaseOneRate() {}

	/**
	 * Validate value.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
	throws SAXException {
		// The base handling runs first. The casts require the parser to be a
		// DecimalElement.Parser, or a ClassCastException is thrown.
		super.endElement(parser);
		((de.garvovio.ebics.schema.DecimalElement.Parser)parser).checkFractionDigits(10);
		((de.garvovio.ebics.schema.DecimalElement.Parser)parser).checkTotalDigits(11);
	}

}
