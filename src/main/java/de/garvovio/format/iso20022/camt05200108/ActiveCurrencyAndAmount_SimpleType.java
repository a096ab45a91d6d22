/*
 * A decimal element that, once its text has been read, checks that the amount is not negative and
 * checks its fraction and total digit counts.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**ActiveCurrencyAndAmount_SimpleType <b>defined as xsd:decimal </b><br>*/
public class ActiveCurrencyAndAmount_SimpleType extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public ActiveCurrencyAndAmount_SimpleType(final BigDecimal value) {
		super(value);
	}

	public ActiveCurrencyAndAmount_SimpleType() {
		super();
	}

	/**
	 * Non-negative amount with at most 5 fraction digits and 18 total digits.
	 **/

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The base class runs first so the value exists before the checks; for example, 0.123456
		// has six fraction digits and breaks the limit of five, -1 is below the minimum of zero,
		// and 0 itself passes.
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((Parser) parser).checkFractionDigits(5);
		((Parser) parser).checkTotalDigits(18);
	}
}
