/*
 * Holds a whole number of at most 18 digits. After the inherited end handling, endElement requires
 * zero fractional digits and 18 total digits, and the cast it uses needs the parser to be this
 * package's Parser.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Number, excluding decimals.
 */
public class Number extends DecimalElement {

	private static final long serialVersionUID = 1L;
	
	public Number(BigDecimal value) {super(value);}
	public Number() {}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		((Parser) parser).checkFractionDigits(0);
		((Parser) parser).checkTotalDigits(18);
	}

}
