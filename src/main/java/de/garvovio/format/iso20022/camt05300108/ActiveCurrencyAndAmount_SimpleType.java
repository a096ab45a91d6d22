/*
 * A decimal element that, once the base class has finished it, checks that the value is at least
 * zero, has at most 5 fraction digits and at most 18 digits in all. For example, 12.345678 has six
 * fraction digits and fails the fraction check.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount_SimpleType extends DecimalElement {
    private static final long serialVersionUID = 1L;

    public ActiveCurrencyAndAmount_SimpleType(BigDecimal value) {
        super(value);
    }

    public ActiveCurrencyAndAmount_SimpleType() {
        super();
    }

    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base-class handling comes first, and the three checks follow in this order.
        super.endElement(parser);
        checkMinInclusive(MIN_INCLUSIVE);
        ((DecimalElement.Parser)parser).checkFractionDigits(5);
        ((DecimalElement.Parser)parser).checkTotalDigits(18);
    }

}
