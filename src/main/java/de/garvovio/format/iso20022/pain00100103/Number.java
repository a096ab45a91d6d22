/*
 * Decimal element that, once parsed, must have no fraction digits and at most 18 digits in total.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class Number extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public Number(final BigDecimal value) {
		super(value);
	}

	public Number() {
		
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The casts need the element to be parsed by a Parser; any other ElementParser makes them
		// throw ClassCastException.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(0);
  ((Parser)parser).checkTotalDigits(18);
	}
}
