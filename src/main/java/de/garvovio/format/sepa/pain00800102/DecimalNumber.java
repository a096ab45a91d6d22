/*
 * Decimal element that lets the base class finish the element first, then enforces at most 17
 * fraction digits and 18 total digits through the package's Parser. The cast means endElement must
 * be driven by that Parser type.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public DecimalNumber(BigDecimal value) {
		super(value);
	}

	public DecimalNumber() {
		super();
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(17);
		((Parser)parser).checkTotalDigits(18);
	}

}
