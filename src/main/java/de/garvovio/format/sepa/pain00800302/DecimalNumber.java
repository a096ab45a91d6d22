/*
 * Decimal value element that, after the base class has read the number, limits it to 18 total
 * digits, of which at most 17 may be fraction digits.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement
{
    private static final long serialVersionUID = 1L;

    public DecimalNumber(BigDecimal value)
    {
        super(value);
    }

    public DecimalNumber()
    {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // The base class runs first so the value is read before the digit checks. The parser is
        // cast to Parser, so any other ElementParser type fails with ClassCastException.
        super.endElement(parser);
        ((Parser) parser).checkFractionDigits(17);
        ((Parser) parser).checkTotalDigits(18);
    }
}
