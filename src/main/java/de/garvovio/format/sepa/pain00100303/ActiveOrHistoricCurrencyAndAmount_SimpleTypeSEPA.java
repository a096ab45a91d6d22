/*
 * Decimal amount element that checks its value once parsing ends: the range is 0.01 to
 * 999999999.99, with at most two fraction digits and at most eleven digits in total.
 */
package de.garvovio.format.sepa.pain00100303;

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
	
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");
	/**
	 * Nine digits before the point plus two after gives eleven, which matches the total-digit
	 * check.
	 */
	private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass parses the value first. Then, for example, 0.00 fails the minimum and
		// 1000000000.00 fails the maximum.
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		checkMaxInclusive(MAX_INCLUSIVE);
		((Parser)parser).checkFractionDigits(2);
		((Parser)parser).checkTotalDigits(11);
	}

}
