/*
 * Decimal element whose parsed value is checked against the package parser's digit limits.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {
	private static final long serialVersionUID = 1L;
	public DecimalNumber(BigDecimal value) {
		super(value);
	}
	public DecimalNumber() {}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// After the base class reads the value, fraction digits are checked against 17 and then
		// total digits against 18. The cast requires this package's Parser.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(17);
		((Parser)parser).checkTotalDigits(18);
	}
}
