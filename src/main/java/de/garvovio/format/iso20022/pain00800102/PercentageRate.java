/*
 * A decimal element whose end-tag handling first runs the superclass step, then asks the parser to
 * check fraction digits against 10 and total digits against 11.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * <p>Java class for PercentageRate.
 */
public class PercentageRate extends DecimalElement {

	private static final long serialVersionUID = 1L;

	/**
     * Creates a {@link PercentageRate}.
     */
    public PercentageRate(BigDecimal value) {
        super(value);
    }
    
    /**
     * Creates a {@link PercentageRate}.
     */
    public PercentageRate() {
        super();
    }
    
    /**
     * The parser passed in must be a Parser, or the casts below throw ClassCastException.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser) parser).checkFractionDigits(10);
        ((Parser) parser).checkTotalDigits(11);
    }
}
