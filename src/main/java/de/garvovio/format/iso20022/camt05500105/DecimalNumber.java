/*
 * Holds a decimal value for XML, and after parsing it checks the number's fraction and total digit
 * counts against limits of 17 and 18.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * <p>A number of decimal digits.</p>
 */
public class DecimalNumber extends DecimalElement {
	private static final long serialVersionUID = 1L;

	
	public DecimalNumber(BigDecimal value) {
		super(value);
	}


	public DecimalNumber() {}

	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base-class handling runs first. The casts mean this element must be parsed by a
		// Parser, or a ClassCastException is thrown.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(17);
		((Parser)parser).checkTotalDigits(18);
	}

}
