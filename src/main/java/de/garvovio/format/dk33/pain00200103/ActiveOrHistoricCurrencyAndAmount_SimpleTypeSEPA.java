/*
 * Decimal element that, once parsed, must lie between 0.01 and 999999999.99. It may have at most
 * two fraction digits and eleven digits in all.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA(BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA() {
	}

	private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");
	private final static BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Runs the inherited end handling before the range and digit checks below.
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		// Example: 999999999.99 has 9 integer digits and 2 fraction digits, so it meets the
		// 11-digit total exactly. 0.00 falls below the minimum.
		checkMaxInclusive(MAX_INCLUSIVE);
		((DecimalElement.Parser) parser).checkFractionDigits(2);
		((DecimalElement.Parser) parser).checkTotalDigits(11);
	}
}
