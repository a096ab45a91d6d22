/*
 * A decimal element whose parsed value may have at most 10 fraction digits and 11 digits in total.
 * For example, 1.2345678901 passes, while 12.3456789012 has 12 digits and exceeds the total.
 */
package de.garvovio.format.iso20022.pain00200110;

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
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The casts require the parser to be a DecimalElement.Parser; a parser of any other type
		// would throw ClassCastException here.
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(10);
		((DecimalElement.Parser) parser).checkTotalDigits(11);
	}
	
}
