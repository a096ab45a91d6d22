/*
 * Validates a decimal amount once its element has been read. The value must not be negative, may
 * have at most five fraction digits, and may have at most eighteen digits in total.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Beschreibt das simple ActiveCurrencyAndAmount_SimpleType.
 */
public class ActiveCurrencyAndAmount_SimpleType extends DecimalElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialisiert den Wert.
     * @param value der Wert
     */
    public ActiveCurrencyAndAmount_SimpleType (BigDecimal value) {
        super(value);
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public ActiveCurrencyAndAmount_SimpleType() {}


    /**
     * Zero itself is allowed, since the bound is inclusive. For example, 0 passes while -0.01
     * fails.
     */
    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");


    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        // The range check runs before the digit checks, which go through the parser cast to
        // DecimalElement.Parser. For example, 1234567890123.12345 (13 + 5 = 18 digits) stays
        // within both limits, while 1.123456 has six fraction digits and exceeds five.
        checkMinInclusive(MIN_INCLUSIVE);

        ((DecimalElement.Parser) parser).checkFractionDigits(5);
        ((DecimalElement.Parser) parser).checkTotalDigits(18);
    }
}
