/*
 * Decimal element for high-precision amounts: on closing it checks a zero lower bound and digit
 * limits.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType(BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType() {
	}

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the base endElement. With 13 fraction and 18 total digits,
		// 12345.1234567890123 meets both limits exactly, while 0.12345678901234 has 14 fraction
		// digits and fails. The casts assume a DecimalElement.Parser.
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser) parser).checkFractionDigits(13);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}
}
