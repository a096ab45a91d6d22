/*
 * A decimal value that, once its element closes, may have at most 10 fraction digits and at most
 * 11 digits in total.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class PercentageRate extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public PercentageRate(final BigDecimal value) {
		super( value );
	}

	public PercentageRate() {
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The casts require the parser to be a DecimalElement.Parser. For example, 12.5 passes,
		// while 0.12345678901 has 11 fraction digits and fails.
		super.endElement( parser );
		( (DecimalElement.Parser) parser ).checkFractionDigits( 10 );
		( (DecimalElement.Parser) parser ).checkTotalDigits( 11 );
	}

}
