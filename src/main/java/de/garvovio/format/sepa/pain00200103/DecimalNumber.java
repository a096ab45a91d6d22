/*
 * A decimal value that the parser limits to 17 fraction digits and 18 total digits when the
 * element closes.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {
	private static final long serialVersionUID = 1L;

	public DecimalNumber( final BigDecimal value ) {
		super(value);
	}

	public DecimalNumber() {
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		// The parent step runs first, then the digit limits apply. The cast requires the parser to
		// be a DecimalElement.Parser.
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(17);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}

}
