/*
 * Decimal element whose parsed value is checked against at most 10 fraction digits and 11 digits
 * in total.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class PercentageRate extends DecimalElement {
	
	private static final long serialVersionUID = 1L;

	public PercentageRate(BigDecimal value) {
		super(value);
	}
	
	public PercentageRate() {
	}

	/**
	 * Casts the parser to DecimalElement.Parser, so this works only with that parser type; the
	 * digit checks run after the base class has parsed the value.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((DecimalElement.Parser)parser).checkFractionDigits(10);
		((DecimalElement.Parser)parser).checkTotalDigits(11);
	}
	
}
