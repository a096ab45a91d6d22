/*
 * Decimal amount type whose parsed value is bounded below by zero and checked against digit
 * limits.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {
    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
        super(value);
    }

    public ActiveOrHistoricCurrencyAndAmount_SimpleType() { super(); }

    private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        super.endElement(p);
        // Runs after the base parsing, so 12.50 passes and -0.01 fails the zero minimum. The two
        // lines that follow pass 5 and 18 as the fraction-digit and total-digit limits.
        checkMinInclusive(MIN_INCLUSIVE);
        ((Parser) p).checkFractionDigits(5);
        ((Parser) p).checkTotalDigits(18);
    }
}
