/*
 * Decimal element that, once its value is parsed, rejects amounts below zero, with more than five
 * fraction digits or with more than eighteen digits in total.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * &lt;xs:simpleType name="ActiveOrHistoricCurrencyAndAmount_SimpleType"&gt;
 * 
 * Amount of money in an identified currency.
 */
public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType() {
		super();
	}

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after super.endElement so the parsed value exists: 0 and 12.50 pass, -0.01 fails
		// the minimum, and 1.123456 fails the five-fraction-digit limit.
		checkMinInclusive(MIN_INCLUSIVE);
		((Parser) parser).checkFractionDigits(5);
		((Parser) parser).checkTotalDigits(18);
	}

}
