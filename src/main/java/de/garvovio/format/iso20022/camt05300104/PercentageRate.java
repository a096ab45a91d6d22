/*
 * Holds a decimal value; when parsing ends, it runs the base handling and then checks the fraction
 * and total digit counts with the limits 10 and 11.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class PercentageRate extends DecimalElement {
	private static final long serialVersionUID = 1L;
	
	public PercentageRate(BigDecimal value) { super(value); }
	public PercentageRate() { super(); }
	
	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(10);
		((Parser)parser).checkTotalDigits(11);
	}
}
