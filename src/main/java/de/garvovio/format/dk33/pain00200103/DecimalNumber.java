/*
 * Decimal element that, once the base parsing ends, limits the value to 17 fraction digits and 18
 * digits in total.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public DecimalNumber(BigDecimal value) {
		super(value);
	}

	public DecimalNumber() { // NOSONAR
		super();
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// The base parse runs first, and the casts below require the parser to be a
		// DecimalElement.Parser.
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(17);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}

}
