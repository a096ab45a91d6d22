/*
 * Decimal value element whose parsed value is checked against 17 fraction digits and 18 total
 * digits.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.DecimalElement;

public class DecimalNumber extends DecimalElement {
	private static final long serialVersionUID = 1L;

public DecimalNumber(java.math.BigDecimal value) {
		super(value);
		}
	
	public DecimalNumber() {
		super();
	}

protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		// The base class handles the value first. The digit checks then go through this package's
		// Parser type, so the parser passed in must be of that type or the cast throws.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(17);
((Parser)parser).checkTotalDigits(18);
	}

}
