/*
 * Parses a decimal element and, once its text is read, passes limits of 10 and 11 to the parser's
 * fraction-digit and total-digit checks.
 */
package de.garvovio.format.iso20022.pain00100102;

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

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		((Parser) parser).checkFractionDigits(10);
		((Parser) parser).checkTotalDigits(11);
	}
}
