/*
 * Decimal amount that, once parsed, must satisfy the XML Schema facets minInclusive 0, at most 5
 * fraction digits and at most 18 total digits. For example, -0.01 or 1.123456 is rejected with a
 * SAXException.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType() {
	}
	
	
	private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class finishes the value first, so the checks below see the completed number.
		// The casts require the parser to be a DecimalElement.Parser, or a ClassCastException is
		// thrown.
		super.endElement(parser);
		checkMinInclusive( MIN_INCLUSIVE);
		((de.garvovio.ebics.schema.DecimalElement.Parser) parser).checkFractionDigits(5);
		((de.garvovio.ebics.schema.DecimalElement.Parser) parser).checkTotalDigits( 18);
	}
}
