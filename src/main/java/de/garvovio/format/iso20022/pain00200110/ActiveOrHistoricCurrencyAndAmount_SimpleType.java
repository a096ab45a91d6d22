/*
 * Validates a decimal amount when its element ends. It enforces a lower bound of zero, at most
 * five fraction digits and at most eighteen total digits, using the same rules as the
 * active-currency amount type.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Beschreibt das simple ActiveOrHistoricCurrencyAndAmount_SimpleType.
 */
public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialisiert den Wert.
     * @param value der Wert
     */
    public ActiveOrHistoricCurrencyAndAmount_SimpleType (BigDecimal value) {
        super(value);
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public ActiveOrHistoricCurrencyAndAmount_SimpleType() {}


    /**
     * Inclusive lower bound, so 0.00 is accepted and any negative amount such as -1 is rejected.
     */
    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");


    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        // Runs before the fraction and total digit checks. For example, 100.123456 fails on
        // fraction digits, while 99999999999999.9999 (14 + 4 digits) passes both limits.
        checkMinInclusive(MIN_INCLUSIVE);

        ((DecimalElement.Parser) parser).checkFractionDigits(5);
        ((DecimalElement.Parser) parser).checkTotalDigits(18);
    }
}
