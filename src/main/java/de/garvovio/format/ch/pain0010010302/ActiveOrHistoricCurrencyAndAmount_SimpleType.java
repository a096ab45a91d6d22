/*
 * Decimal amount that, after the base parsing, rejects negative values, more than 5 fraction
 * digits or more than 18 total digits. For example, 12.345678 fails because it has 6 fraction
 * digits.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {
    
    private static final long serialVersionUID = 1L;
    
    public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) { super(value); }
    
    public ActiveOrHistoricCurrencyAndAmount_SimpleType() { }
    
    /**
     * Zero passes, since the minimum is inclusive.
     */
    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        checkMinInclusive(MIN_INCLUSIVE);
        ((DecimalElement.Parser)parser).checkFractionDigits(5);
        ((DecimalElement.Parser)parser).checkTotalDigits(18);
    }
}
