/*
 * Adds an optional ISO currency to a decimal value. The currency is read from and written to the
 * Currency attribute, while DecimalElement handles the number itself.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;
import java.util.Currency;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * An amount with an optional currency (the schema's default is EUR; null here if not given).
 */
public class Amount extends DecimalElement {

    private static final long serialVersionUID = 1L;

    private Currency currency;

    public Amount() {
    }

    public Amount(BigDecimal value, Currency currency) {
        super(value);
        this.currency = currency;
    }

    public Currency getCurrency() {
        return currency;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        // No Currency attribute is written for a null currency, so an amount parsed without one
        // prints without one.
        if (currency != null) {
            ps.addAttribute("Currency", currency.getCurrencyCode());
        }
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        String code = attributes.getValue("Currency");
        if (code != null) {
            try {
                // The code is trimmed first, so " EUR " yields the EUR instance. An unknown code
                // makes Currency.getInstance throw, and that is rethrown as a parse error that
                // keeps the cause.
                currency = Currency.getInstance(code.trim());
            }
            catch (IllegalArgumentException iae) {
                throw new SAXParseException("Unknown currency " + code, null, iae);
            }
        }
    }
}
