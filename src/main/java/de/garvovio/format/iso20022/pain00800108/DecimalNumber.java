/*
 * Decimal element that, after the base class finishes parsing, limits the value to 17 fraction
 * digits and then to 18 total digits. A value such as 1.5, with one fraction digit and two in
 * total, stays within both limits.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {
	private static final long serialVersionUID = 1L;
	public DecimalNumber(BigDecimal value) { super(value); }
	public DecimalNumber() { super(); }

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser); //NOSONAR
		((DecimalElement.Parser)parser).checkFractionDigits(17);
		((DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}
