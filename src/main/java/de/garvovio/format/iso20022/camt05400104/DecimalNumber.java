/*
 * Decimal value element that adds digit limits to the checks DecimalElement makes when an element
 * ends.
 */
package de.garvovio.format.iso20022.camt05400104;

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

	/**
	 * Runs the base end-of-element handling first, then limits the value to 17 fraction digits and
	 * 18 digits in total. For example, 12.345 has 3 fraction digits and 5 in all. The parser must
	 * be a Parser, or the cast throws ClassCastException.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkFractionDigits(17);
		((Parser) parser).checkTotalDigits(18);
	}
}
