/*
 * Decimal amount that, when its element ends, is checked against an inclusive minimum of 0. It is
 * also checked against the limits 5 and 18, which are passed to checkFractionDigits and
 * checkTotalDigits on the parser.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {

	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyAndAmount_SimpleType(java.math.BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType() {
	}
	
	/**
	 * The threshold for checkMinInclusive in endElement below; 0 itself is included.
	 */
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser) parser).checkFractionDigits(5);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}

}
