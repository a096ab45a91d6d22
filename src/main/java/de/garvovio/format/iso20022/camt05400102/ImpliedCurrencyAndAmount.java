/*
 * Decimal element for a non-negative amount, checked against its facets once the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * <p>
 * Number of units of currency.
 *  
 * <ul>
 * <li>Type: BigDecimal
 * <li>Facets: minInclusive(0) fractionDigits(5) totalDigits(18)
 * </ul>
 */
public class ImpliedCurrencyAndAmount extends DecimalElement {
	private static final long serialVersionUID = 1L;

    public ImpliedCurrencyAndAmount(java.math.BigDecimal value) {
		super(value);
    }
    
    public ImpliedCurrencyAndAmount() {
	}
    
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0"); 
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// After the inherited end handling the checks run in this order: the zero minimum via the
		// base class, then 5 fraction digits and 18 total digits via the parser cast to Parser; -1
		// fails the first check.
		checkMinInclusive(MIN_INCLUSIVE);
		((Parser)parser).checkFractionDigits(5);
		((Parser)parser).checkTotalDigits(18);
	}

}
