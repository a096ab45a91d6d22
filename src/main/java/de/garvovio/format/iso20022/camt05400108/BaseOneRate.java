/*
 * Decimal element whose closing step runs the inherited end handling first and then limits the
 * value to 10 fraction digits and 11 digits in all, e.g. 1.2345678901 passes both.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public BaseOneRate(BigDecimal value) {
		super(value);
	}

	/** create empty for parsing */
	public BaseOneRate() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkFractionDigits(10);
		((Parser) parser).checkTotalDigits(11);
	}

}
