/*
 * Decimal amount checked when its element closes: it must be at least zero, with at most 5
 * fraction digits and at most 18 digits in total.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount_SimpleType
    extends DecimalElement
{

    private final static long serialVersionUID = 1L;

    public ActiveCurrencyAndAmount_SimpleType(BigDecimal value) {
        super(value);
    }

    public ActiveCurrencyAndAmount_SimpleType() {
    }

    private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        super.endElement(parser);
        // The casts below need the parser to be a DecimalElement.Parser, or a ClassCastException
        // follows. For example, 12.345678 has six fraction digits, over the limit of 5, and -0.01
        // is below the minimum of 0.
        checkMinInclusive(MIN_INCLUSIVE);
        ((DecimalElement.Parser) parser).checkFractionDigits(5);
        ((DecimalElement.Parser) parser).checkTotalDigits(18);
    }

}
