/*
 * Decimal element whose parsed value must stay within 17 fraction digits and 18 total digits.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {

	private static final long serialVersionUID = 1L;
	
	public DecimalNumber (BigDecimal value) {
		super(value);
	}
	
	public DecimalNumber () {
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The digit checks run after the base handling, and the cast means a parser that is not
		// this package's Parser fails with a ClassCastException.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(17);
		((Parser)parser).checkTotalDigits(18);
	}

}
