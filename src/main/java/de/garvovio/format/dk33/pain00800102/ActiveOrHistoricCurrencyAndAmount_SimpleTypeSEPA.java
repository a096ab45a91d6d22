/*
 * Decimal amount element that, when it ends, is checked against the range 0.01 to 999999999.99
 * and, through the cast parser, against 2 fraction digits and 11 total digits.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Amount of money, from 0.01 to 999999999.99 with two fraction digits
 */
public class ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA(BigDecimal value) {
		super(value);
	}
	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA() {
	}
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");
	private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass end handling runs before the bound checks. The maximum 999999999.99 has
		// exactly 11 digits, 9 before and 2 after the point; 1000000000.00 would exceed it, and
		// 0.00 is below the minimum.
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		checkMaxInclusive(MAX_INCLUSIVE);
		((Parser)parser).checkFractionDigits(2);
		((Parser)parser).checkTotalDigits(11);
	}
}
