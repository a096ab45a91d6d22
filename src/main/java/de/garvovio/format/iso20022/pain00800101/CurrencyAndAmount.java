/*
 * Adds a mandatory Ccy currency attribute to a decimal amount: parsing reads the attribute into a
 * fresh CurrencyCode, and printing writes it after the base class's attributes.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class CurrencyAndAmount extends CurrencyAndAmount_SimpleType {
    private static final long serialVersionUID = 1L;
    private CurrencyCode ccy;

    public CurrencyCode getCcy() {
        return ccy;
    }

    public CurrencyAndAmount(BigDecimal value, CurrencyCode ccy) {
        super(value);
        this.ccy = ccy;
    }

    public CurrencyAndAmount() {
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        ps.addAttribute("Ccy", ccy);
    }

    /**
     * A new CurrencyCode is created on each call through its deprecated no-argument constructor
     * and handed to setMandatoryValue together with the Ccy attribute name.
     */
    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);
        attributes.setMandatoryValue("Ccy", ccy = new CurrencyCode());
    }
}
