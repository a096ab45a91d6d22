/*
 * A decimal element whose end handling adds two digit limits, 10 fraction digits and 11 total
 * digits, after the base decimal handling. The parser is cast to DecimalElement.Parser for these
 * checks.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate extends DecimalElement
{
    private static final long serialVersionUID = 1L;

    public BaseOneRate(BigDecimal value)
    {
        super(value);
    }

    public BaseOneRate()
    {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // The base end handling runs first, before the digit checks. Any parser that is not a
        // DecimalElement.Parser would make the casts below throw ClassCastException.
        super.endElement(parser);
        ((DecimalElement.Parser) parser).checkFractionDigits(10);
        ((DecimalElement.Parser) parser).checkTotalDigits(11);
    }

}
