/*
 * Decimal amount element whose end-of-element step adds range and digit checks on top of the
 * parsed value.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA extends DecimalElement {
	
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA(BigDecimal value) {
		super(value);
	}
	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA() { super(); }
	
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");
	/**
	 * The upper bound 999999999.99 has nine integer digits and two fraction digits, eleven in
	 * total. These are the same figures passed to the digit checks in endElement.
	 */
	private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass step runs before the range and digit checks.
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		checkMaxInclusive(MAX_INCLUSIVE);
		((Parser) parser).checkFractionDigits(2);
		((Parser) parser).checkTotalDigits(11);
	}

}
