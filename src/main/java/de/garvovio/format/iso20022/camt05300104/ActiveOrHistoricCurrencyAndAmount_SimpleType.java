/*
 * Decimal amount type whose endElement, after the parent's processing, enforces a minimum of zero,
 * at most 5 fraction digits and at most 18 digits overall. For example, 100.12345 passes, while
 * 100.123456 fails on its sixth fraction digit.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType
	extends DecimalElement
{
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleType(final java.math.BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType() {
	}
	
	private static final java.math.BigDecimal MIN_INCLUSIVE = new java.math.BigDecimal("0");
	
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser)parser).checkFractionDigits(5);
		((DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}
