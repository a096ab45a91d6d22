/*
 * Decimal element checked on close with a fraction-digit limit of 0 and a total-digit limit of 18.
 * For example, 42.5 carries one fraction digit, which is more than the limit of 0. Unlike
 * NonNegativeDecimalNumber, it applies no lower bound.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class Number extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public Number(BigDecimal value) {
		super(value);
	}

	public Number() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((de.garvovio.ebics.schema.DecimalElement.Parser) parser)
				.checkFractionDigits(0);
		((de.garvovio.ebics.schema.DecimalElement.Parser) parser)
				.checkTotalDigits(18);
	}
}
