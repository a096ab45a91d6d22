/*
 * A decimal element checked after the base class finishes: at least zero, at most 13 fraction
 * digits and at most 18 digits in all. For example, 0.12345678901234 has 14 fraction digits and
 * fails.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType extends DecimalElement {
    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType(BigDecimal value) {
        super(value);
    }

    public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType() {
        super();
    }

    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base-class handling runs first, then the range and digit checks in this order.
        super.endElement(parser);
        checkMinInclusive(MIN_INCLUSIVE);
        ((DecimalElement.Parser)parser).checkFractionDigits(13);
        ((DecimalElement.Parser)parser).checkTotalDigits(18);
    }

}
