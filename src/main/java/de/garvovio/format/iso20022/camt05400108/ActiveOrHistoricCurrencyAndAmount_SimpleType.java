/*
 * Validates a parsed decimal amount. The inherited end handling runs first, then the value is
 * checked against a zero lower bound and against limits of 5 fraction digits and 18 total digits.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {
	
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
		super(value);
	}
	
	public ActiveOrHistoricCurrencyAndAmount_SimpleType() { }
	
	/**
	 * Built from the string "0", so the bound is an exact BigDecimal. Values such as 0 or 12.5 lie
	 * at or above it.
	 */
	private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((Parser)parser).checkFractionDigits(5);
		((Parser)parser).checkTotalDigits(18);
	}
	
}
