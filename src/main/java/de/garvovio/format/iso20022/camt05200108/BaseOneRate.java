package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * <p>A rate decimal number with at most 10 fraction digits and 11 total digits.
 * 
 */
public class BaseOneRate extends DecimalElement {
    private final static long serialVersionUID = 1L;

    /**
     * <p>Creates a new instance.</p>
     * @param value sets the value property
     * @see DecimalElement
     */
    public BaseOneRate(BigDecimal value) {
    	super(value);
    }
    
    public BaseOneRate() {
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
    	// The decimal is parsed first by the superclass, then its digit limits are checked; for
    	// example 0.1234567890 passes, with 10 fraction digits and 10 total digits.
    	super.endElement(parser);
        ((DecimalElement.Parser) parser).checkFractionDigits(10);
        ((DecimalElement.Parser) parser).checkTotalDigits(11);
	}
}
