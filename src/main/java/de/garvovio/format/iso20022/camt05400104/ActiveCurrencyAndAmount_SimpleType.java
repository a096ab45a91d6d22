/*
 * Decimal element that, when its element closes, checks a lower bound of zero and limits on
 * fraction and total digits.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount_SimpleType extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public ActiveCurrencyAndAmount_SimpleType(BigDecimal value) {
		super(value);
	}

	public ActiveCurrencyAndAmount_SimpleType() {
	}

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the base endElement. With 5 fraction and 18 total digits, 1234567890123.12345
		// sits at both limits, while -0.01 is below MIN_INCLUSIVE. The casts rely on the parser
		// being a DecimalElement.Parser.
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser) parser).checkFractionDigits(5);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}
}
