/*
 * Decimal type whose endElement, after the parent's handling, requires a value of at least zero
 * with no more than 13 fraction digits and 18 digits in total. For example, 12345.6789012345678
 * uses exactly 5 + 13 = 18 digits and passes, and one more integer digit would fail the total.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType
	extends DecimalElement
{
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType(final java.math.BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType() {
	}
	
	private static final java.math.BigDecimal MIN_INCLUSIVE = new java.math.BigDecimal("0");
	
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser)parser).checkFractionDigits(13);
		((DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}
