/*
 * Holds a decimal that must be zero or greater, with at most 17 fractional digits and 18 digits in
 * total. endElement runs these checks after the inherited end handling, and the parser must be
 * this package's Parser for the cast.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Number, including decimals.
 */
public class NonNegativeDecimalNumber extends DecimalElement {

	private static final long serialVersionUID = 1L;
	
	public NonNegativeDecimalNumber(BigDecimal value) {super(value);}
	public NonNegativeDecimalNumber() {}
	
	/**
	 * The bound is inclusive, so zero itself passes.
	 */
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		checkMinInclusive(MIN_INCLUSIVE);
		
		((Parser) parser).checkFractionDigits(17);
		((Parser) parser).checkTotalDigits(18);
	}

}
