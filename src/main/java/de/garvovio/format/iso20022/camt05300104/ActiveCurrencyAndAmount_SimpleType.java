/*
 * Decimal amount type whose endElement, after the parent's handling, rejects values below zero,
 * values with more than 5 fraction digits and values with more than 18 total digits. For example,
 * 12.345678 fails on its 6 fraction digits, and -0.01 fails the minimum.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount_SimpleType
	extends DecimalElement
{
	private static final long serialVersionUID = 1L;

	public ActiveCurrencyAndAmount_SimpleType(final java.math.BigDecimal value) {
		super(value);
	}

	public ActiveCurrencyAndAmount_SimpleType() {
	}
	
	private static final java.math.BigDecimal MIN_INCLUSIVE = new java.math.BigDecimal("0");
	
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser)parser).checkFractionDigits(5);
		((DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}
