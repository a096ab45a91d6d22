/*
 * Lists the supported payment formats, flags some as obsolete, and offers the current ones as a
 * list.
 */
package de.garvovio.banking.database.vo;

import java.util.List;

public enum PaymentType
{
    DTAUS(true),
    DTAZV,
    SEPA,
    CFONB160,
    CFONB320,
    SWIFT,
    MANDATE,
    MT101,
    SEPA_FOREIGN,
    AUSTRIAN_TAX_OFFICE,
    AUSTRIAN_POSTBAR,
    SWISS_ESR(true),
    SWISS_POST_ACCOUNT(true),
    SWISS_IID(true),
    CHEQUE,
    SWISS_DOMESTIC(true),
    ;

    private final boolean isObsolete;

    PaymentType()
    {
        this(false);
    }

    PaymentType(boolean isObsolete)
    {
        this.isObsolete = isObsolete;
    }

    /**
     * Keeps declaration order and skips the five obsolete constants, so it returns 11 of the 16 in
     * a list that cannot be modified.
     */
    public static List<PaymentType> getNonObsoletePaymentTypes()
    {
        return List.of(PaymentType.values()).stream().filter(x -> !x.isObsolete).toList();
    }
}
