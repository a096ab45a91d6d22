/*
 * A decimal amount checked after parsing: it must be at least zero, with at most 5 digits after
 * the point and at most 18 digits in all.
 */
package de.garvovio.format.iso20022.camt05300108;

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
		// The base class handles the element first; the checks below then test the value it holds.
		super.endElement(parser);
		// With the bound at 0, the value 0 passes and -0.01 fails; 12.345678 would also fail the
		// next check, having 6 fraction digits against the limit of 5.
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser) parser).checkFractionDigits(5);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}

}
