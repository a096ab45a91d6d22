/*
 * A DecimalElement with no further checks, used as the base amount type that CurrencyAndAmount
 * extends with its Ccy attribute.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.DecimalElement;

import java.math.BigDecimal;

public class CurrencyAndAmount_SimpleType extends DecimalElement {
    private static final long serialVersionUID = 1L;

    public CurrencyAndAmount_SimpleType(BigDecimal value) {
        super(value);
    }

    public CurrencyAndAmount_SimpleType() {
    }
}
