/*
 * Decimal amount element whose value is checked against a minimum and digit limits when its
 * element ends.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {

    private static final long serialVersionUID = 1L;


    /**
     * Constructor taking the value.
     *
     * @param value the primitive value
     */
    public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
        super(value);
    }


    /**
     * Default constructor.
     */
    public ActiveOrHistoricCurrencyAndAmount_SimpleType() { }



    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

    /**
     * The superclass runs first; the checks then require a value not below zero, at most five
     * fraction digits and at most eighteen digits in total, so 123.45 fits while 1.000001 has six
     * fraction digits.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        checkMinInclusive(MIN_INCLUSIVE);
        ((Parser)parser).checkFractionDigits(5);
        ((Parser)parser).checkTotalDigits(18);
    }

}
