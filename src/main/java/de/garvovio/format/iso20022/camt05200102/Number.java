/*
 * Decimal element that adds digit checks after the base DecimalElement handling at the end tag.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class Number extends DecimalElement {
	private static final long serialVersionUID = 1L;
	public Number (BigDecimal value) { super(value); }

	public Number () {
	} 

	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		// The base handling runs first. The casts need the parser to be a DecimalElement.Parser,
		// and the limits passed are 0 fraction digits and 18 total digits.
		super.endElement(parser);
		((DecimalElement.Parser)parser).checkFractionDigits(0);
		((DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}
