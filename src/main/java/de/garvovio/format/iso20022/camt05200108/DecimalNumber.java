/*
 * Decimal value type that, beyond the checks in DecimalElement, limits a parsed number to 17
 * fraction digits and 18 digits in total.
 */
package de.garvovio.format.iso20022.camt05200108;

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
    }
    
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base checks run first, and the casts below need the parser to be a
        // DecimalElement.Parser or they throw ClassCastException.
        super.endElement(parser);
        ((DecimalElement.Parser) parser).checkFractionDigits(17);
        ((DecimalElement.Parser) parser).checkTotalDigits(18);
    }
}
