package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Factor used to calculate one unit of the From/To currency in terms of the To/From currency.
 */
public class BaseOneRate extends DecimalElement {

    private static final long serialVersionUID = 1L;

    public BaseOneRate(BigDecimal value) { super(value); }

	public BaseOneRate() { }

	/**
	 * At most 11 digits in total, of which up to 10 may be fractional, e.g. 1.2345678901.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((DecimalElement.Parser)parser).checkFractionDigits(10);
		((DecimalElement.Parser)parser).checkTotalDigits(11);
	}
}
