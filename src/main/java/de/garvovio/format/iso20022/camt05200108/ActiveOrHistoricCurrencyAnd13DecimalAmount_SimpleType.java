/*
 * A decimal element that, after reading its value, rejects negative amounts and enforces limits of
 * 13 fraction digits and 18 total digits.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType <b>defined as xsd:decimal </b><br>*/
public class ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType(final BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType() {
		super();
	}

	/**
	 * Non-negative amount with at most 13 fraction digits and 18 total digits.
	 **/

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The checks run after the base class has read the value; for example, 0.0000000000001 has
		// exactly 13 fraction digits and passes, while one more digit fails. Since 18 total digits
		// bound the whole number, a value using all 13 fraction digits has at most 5 digits before
		// the point.
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((Parser) parser).checkFractionDigits(13);
		((Parser) parser).checkTotalDigits(18);
	}
}
