/*
 * Decimal amount type that applies its numeric limits when the element closes.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * SimpleType "ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA"
 */
public class ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA extends DecimalElement {
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA(BigDecimal value) {
		super(value);
	}
	
	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA() {
		super();
	}
	
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");
	private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		checkMaxInclusive(MAX_INCLUSIVE);
		((DecimalElement.Parser)parser).checkFractionDigits(2);
		((DecimalElement.Parser)parser).checkTotalDigits(11);
	}
}
