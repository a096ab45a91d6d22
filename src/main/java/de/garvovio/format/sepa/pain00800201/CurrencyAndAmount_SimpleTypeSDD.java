/*
 * Supplies the bounds for direct debit amounts to the base amount element through its three
 * constraint getters: a minimum of 0.01, a maximum of 999999999.99 and at most 11 total digits.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.BaseAmountElement;

import java.math.BigDecimal;

/**
 * ISO 20022 CurrencyAndAmount simple type (for SEPA Direct Debit)
 */
public class CurrencyAndAmount_SimpleTypeSDD extends BaseAmountElement {
    private static final long serialVersionUID = 1L;

    private static final BigDecimal MIN_AMOUNT = new BigDecimal("0.01");
    private static final BigDecimal MAX_AMOUNT = new BigDecimal("999999999.99");
    /**
     * Eleven digits is exactly what the maximum needs, since 999999999.99 has nine integer digits
     * and two fraction digits.
     */
    private static final int TOTAL_DIGITS = 11;

    public CurrencyAndAmount_SimpleTypeSDD(BigDecimal amount) {
        super(amount);
    }

    public CurrencyAndAmount_SimpleTypeSDD() {
    }

    @Override
    protected BigDecimal getMaximumValueConstraint() {
        return MAX_AMOUNT;
    }

    @Override
    protected BigDecimal getMinimumValueConstraint() {
        return MIN_AMOUNT;
    }

    @Override
    protected int getTotalDigitsConstraint() {
        return TOTAL_DIGITS;
    }
}
