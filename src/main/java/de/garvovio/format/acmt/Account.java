/*
 * Immutable holder for an account's IBAN, BIC and currency code, filled by the ACMT readers from
 * parsed messages and read by the writers when building requests.
 */
package de.garvovio.format.acmt;

public class Account {

    private final String iban;
    private final String bic;
    private final String currencyCode;

    public Account(String iban, String bic, String currencyCode) {
        this.iban = iban;
        this.bic = bic;
        this.currencyCode = currencyCode;
    }

    public String getIban() {
        return iban;
    }

    public String getBic() {
        return bic;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
