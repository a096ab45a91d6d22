/*
 * Decimal element whose parsing ends with digit-count checks added on top of the base
 * DecimalElement handling.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement{

	private static final long serialVersionUID=1L;

	public DecimalNumber(BigDecimal value){
		super(value);
	}

	public DecimalNumber(){	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		// The base handling runs first. The parser is then cast to DecimalElement.Parser, so a
		// parser of another type fails with ClassCastException, and the value is checked against
		// limits of 17 fraction digits and 18 total digits.
		super.endElement(parser);
		((DecimalElement.Parser)parser).checkFractionDigits(17);
		((DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}
