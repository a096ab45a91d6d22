/*
 * Decimal element whose parsed value is limited to 10 fraction digits and 11 digits in total.
 */
package de.garvovio.format.iso20022.camt05400108;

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
		// The base class handles the value first; after that, 12.345 passes both checks with 3
		// fraction digits and 5 digits in total.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(10);
		((Parser)parser).checkTotalDigits(11);
	}
}
