/*
 * Validates a SEPA amount after its text is parsed: the superclass endElement runs first, then
 * range, fraction-digit and total-digit checks, which need the parser to be a Parser.
 */
package de.garvovio.format.sepa.pain00200303;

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
	 * 999999999.99 has 9 integer and 2 fraction digits, exactly the 11 total digits checked below;
	 * 0.00 fails the minimum, and 12.345 passes the range but fails the two fraction digits.
	 */
	private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		checkMaxInclusive(MAX_INCLUSIVE);
		((Parser)parser).checkFractionDigits(2);
		((Parser)parser).checkTotalDigits(11);
	}
	
}
