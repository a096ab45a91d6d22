/*
 * Decimal element that adds digit-count checks on the parsed number after the base end handling.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public DecimalNumber(BigDecimal value) {
		super(value);
	}

	public DecimalNumber() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Base handling runs first. The parser is then cast to DecimalElement.Parser, so a parser
		// of any other type throws ClassCastException, and the checks allow at most 17 fraction
		// digits and 18 total digits.
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(17);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}
}
