/*
 * Decimal element for a percentage rate that applies digit limits through this format's parser
 * when its tag closes.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class PercentageRate extends DecimalElement{

	private static final long serialVersionUID = 1L;

	public PercentageRate(BigDecimal value) {
		super(value);
	}

	public PercentageRate() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass handling runs first. The casts then assume the parser passed in is a
		// Parser and would throw ClassCastException otherwise.
		super.endElement(parser);

		((Parser)parser).checkFractionDigits(10);
		((Parser)parser).checkTotalDigits(11);
	}
}
