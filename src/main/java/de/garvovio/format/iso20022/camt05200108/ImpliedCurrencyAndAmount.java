/*
 * Decimal amount that, once parsed, must be at least 0 and fit 18 digits in total with at most 5
 * after the point; for example, 12.34567 passes while 1.234567 fails on fraction digits.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAndAmount extends DecimalElement {
	private static final long serialVersionUID = 1L;
	
	public ImpliedCurrencyAndAmount(BigDecimal value) {
		super(value);
	}

	public ImpliedCurrencyAndAmount() {
	}
	
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The bound is inclusive, so 0 itself is accepted; the two casts that follow need a Parser
		// instance.
		checkMinInclusive(MIN_INCLUSIVE);
		((Parser)parser).checkFractionDigits(5);
		((Parser)parser).checkTotalDigits(18);
	}
}
