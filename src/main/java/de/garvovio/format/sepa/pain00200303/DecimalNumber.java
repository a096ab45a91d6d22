/*
 * Decimal element that adds digit limits to the base decimal handling after its text is parsed.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 *  Decimal number with at most 18 total and 17 fraction digits.  
 */
public class DecimalNumber extends DecimalElement {
	
    private static final long serialVersionUID = 1L;

    public DecimalNumber(BigDecimal value) {
        super(value);
    }
    
    public DecimalNumber() {
    }

    /**
     * Runs the base handling first, then checks at most 17 fraction digits and 18 total digits.
     * For example, 12.5 has 1 fraction digit and 3 total and passes. The casts require the parser
     * to be a Parser.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkFractionDigits(17);
        ((Parser)parser).checkTotalDigits(18);
    }

}
