/*
 * Holds a decimal amount that, after the inherited parsing, is checked against a minimum of 0, a
 * fraction-digit limit of 5 and a total-digit limit of 18.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class CurrencyAndAmount_SimpleType extends DecimalElement {

	private static final long serialVersionUID = 1L;
	
	public CurrencyAndAmount_SimpleType(BigDecimal value) {
		super(value);
	}
	public CurrencyAndAmount_SimpleType() {
	}
	
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// For example, -0.01 fails the minimum and 12.345678 fails on six fraction digits. The
		// casts below require the parser to be a DecimalElement.Parser.
		checkMinInclusive(MIN_INCLUSIVE);
		((de.garvovio.ebics.schema.DecimalElement.Parser) parser).checkFractionDigits(5);
		((de.garvovio.ebics.schema.DecimalElement.Parser) parser).checkTotalDigits(18);
	}
}
