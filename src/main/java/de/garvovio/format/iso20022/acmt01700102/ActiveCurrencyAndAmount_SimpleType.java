/*
 * Decimal amount with a lower bound and limited precision. Once the superclass has read the text,
 * endElement checks the value against a lower bound of zero, at most 5 fraction digits and at most
 * 18 digits in total.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount_SimpleType extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public ActiveCurrencyAndAmount_SimpleType(BigDecimal value) {
		super(value);
	}

	public ActiveCurrencyAndAmount_SimpleType() {
	}

	private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// For example, 12.345678 has six fraction digits and fails the 5-digit check. The casts
		// need the parser to be a Parser, or a ClassCastException is thrown.
		this.checkMinInclusive(MIN_INCLUSIVE);
		((Parser) parser).checkFractionDigits(5);
		((Parser) parser).checkTotalDigits(18);
	}

}
