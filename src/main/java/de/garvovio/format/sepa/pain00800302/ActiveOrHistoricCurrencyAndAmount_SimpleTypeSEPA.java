/*
 * Validates a decimal monetary amount when its element closes, keeping it within 0.01 to
 * 999999999.99 with at most two fraction digits and eleven digits in total.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Decimal number of monetary units including decimal digits. MinInclusive=0.01, total 11 digits. ISO 20022 Choice to BigDecimal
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

	/**
	 * The base handling runs first, then the range, fraction-digit and total-digit checks. The
	 * upper bound has 9 integer plus 2 fraction digits, so it fits exactly in 11. The casts need
	 * the parser to be a Parser.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		checkMaxInclusive(MAX_INCLUSIVE);
		((Parser)parser).checkFractionDigits(2);
		((Parser)parser).checkTotalDigits(11);
	}
}
