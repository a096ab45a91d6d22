/*
 * Adds a currency to the bounded direct debit amount. The amount value comes from the base class,
 * while ccy is written as the Ccy attribute and read back from it.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;
import java.util.Currency;

import org.xml.sax.SAXException;

/**
 * ISO 20022 extended version of the CurrencyAndAmount type
 */
public class CurrencyAndAmountSDD extends CurrencyAndAmount_SimpleTypeSDD {
    private static final long serialVersionUID = 1L;

    private Currency ccy;

    public CurrencyAndAmountSDD() {
    }

    public CurrencyAndAmountSDD(Currency ccy, BigDecimal value) {
        super(value);
        this.ccy = ccy;
    }

    public Currency getCcy() {
        return ccy;
    }

    @Override
    public void addAttributes(EbicsPrintStream ps) {
        // Writes the ISO 4217 code, for example EUR for Currency.getInstance("EUR").
        ps.addAttribute("Ccy", ccy.getCurrencyCode());
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 currency.
        ccy = Currency.getInstance(attributes.getMandatoryValue("Ccy"));
    }

}
