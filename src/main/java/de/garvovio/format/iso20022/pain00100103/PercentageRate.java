/*
 * Holds a decimal percentage read from XML. Once the superclass has read the value, 10 and 11 are
 * passed to the parser's fraction-digit and total-digit checks.
 */
package de.garvovio.format.iso20022.pain00100103;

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
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The value must be read before the digit checks. Both casts require the active parser to
		// be this package's Parser; any other ElementParser causes a ClassCastException.
		super.endElement(parser);
		((Parser) parser).checkFractionDigits(10);
	       ((Parser) parser).checkTotalDigits(11);
	}
}
