/*
 * Holds a decimal rate and enforces digit limits on it once parsing of the element ends.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate
extends DecimalElement {
	private static final long serialVersionUID = 1L;

public BaseOneRate(BigDecimal value) {
	super(value);
}
public BaseOneRate() {} 

protected void endElement(ElementParser parser) 
throws SAXException {
	// The cast means the parser must be a Parser. The limits are 10 fraction digits and 11 total
	// digits, so 1.2345678901 passes and 12.3456789012 fails.
	super.endElement(parser);
	((Parser)parser).checkFractionDigits(10);
	((Parser)parser).checkTotalDigits(11);
}

}
