/*
 * Decimal value that, after DecimalElement's own end handling, is checked against at most 10
 * fraction digits and 11 total digits; 12.5, for example, has 1 fraction digit and 3 total digits.
 */
package de.garvovio.format.iso20022.camt05400104;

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
		// The casts below need the parser to be a DecimalElement.Parser; any other parser type
		// throws ClassCastException.
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(10);
		((DecimalElement.Parser) parser).checkTotalDigits(11);
	}

}
