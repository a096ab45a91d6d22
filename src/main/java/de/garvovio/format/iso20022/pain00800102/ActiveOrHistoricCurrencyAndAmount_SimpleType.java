/*
 * Decimal element whose parsed value is checked after it ends against a lower bound of 0 and the
 * parser's limits of 5 fraction digits and 18 total digits.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyAndAmount_SimpleType (BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType () {
	}

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The checks run after super.endElement so they see the parsed value; for example -0.01 is
		// below MIN_INCLUSIVE and fails, while 0 itself passes.
		checkMinInclusive(MIN_INCLUSIVE);
		((Parser)parser).checkFractionDigits(5);
		((Parser)parser).checkTotalDigits(18);
	}
}
