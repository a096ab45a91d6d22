/*
 * Holds a decimal percentage rate and, after the base parsing, limits it to 10 fraction digits and
 * 11 digits in total, so 12.5 (3 digits, 1 fractional) passes.
 */
package de.garvovio.format.iso20022.pain00100109;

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
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(10);
		((DecimalElement.Parser) parser).checkTotalDigits(11);
	}

}
