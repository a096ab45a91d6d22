/*
 * Decimal element that, once its element closes, enforces a zero lower bound and digit limits for
 * amounts.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType() {
	}

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the base endElement. With limits of 5 fraction and 18 total digits, 0.00001
		// is accepted, while 0.000001 (six fraction digits) and -1 are not. The casts assume a
		// DecimalElement.Parser.
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser) parser).checkFractionDigits(5);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}
}
