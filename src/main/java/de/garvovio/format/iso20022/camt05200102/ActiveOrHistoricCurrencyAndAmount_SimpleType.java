/*
 * Decimal element for currency amounts that checks its value when the element ends: a lower bound
 * of zero inclusive, a limit of 5 fraction digits and a limit of 18 total digits.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType
    extends DecimalElement
{
    private static final long serialVersionUID = 1L;
    
    public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value)
    {
        super(value);
    }

    public ActiveOrHistoricCurrencyAndAmount_SimpleType() { }

    private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
    @Override
    
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // Runs after super.endElement, so the checks apply to the value the superclass leaves; 0
        // itself passes the inclusive bound.
        this.checkMinInclusive(MIN_INCLUSIVE);
        ((DecimalElement.Parser) parser).checkFractionDigits(5);
        ((DecimalElement.Parser) parser).checkTotalDigits(18);
    }
}
