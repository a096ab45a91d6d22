/*
 * Decimal element that runs three checks when its element closes, after the base end handling: a
 * lower bound of zero, a fraction-digit limit of 17 and a total-digit limit of 18.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class NonNegativeDecimalNumber extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public NonNegativeDecimalNumber(BigDecimal value) {
		super(value);
	}

	public NonNegativeDecimalNumber() {
	}

	/**
	 * The bound is built from the string "0", so it is an exact BigDecimal with scale 0.
	 */
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((de.garvovio.ebics.schema.DecimalElement.Parser) parser)
				.checkFractionDigits(17);
		((de.garvovio.ebics.schema.DecimalElement.Parser) parser)
				.checkTotalDigits(18);
	}
}
