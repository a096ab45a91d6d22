/*
 * Decimal element that, after the base class has read the value, limits it to 17 fraction digits
 * and 18 digits in total.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Max. 18 total digits, of which max. 17 fraction digits (DecimalNumber)
 * 
 */
public class DecimalNumber extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public DecimalNumber(BigDecimal value) {
		super(value);
	}

	public DecimalNumber() {
		super();
	}

	/**
	 * The base endElement runs first; the casts assume the parser passed in is a
	 * DecimalElement.Parser.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(17);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}
}
