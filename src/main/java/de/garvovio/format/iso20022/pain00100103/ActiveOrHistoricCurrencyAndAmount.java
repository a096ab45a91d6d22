/*
 * Adds a mandatory Ccy currency attribute to the non-negative decimal amount of its base type,
 * reading the attribute while parsing and writing it back when printing.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType {
    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyCode ccy;

    public ActiveOrHistoricCurrencyCode getCcy() { return ccy; }

    public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
        super(value);
        this.ccy = ccy;
    }

    public ActiveOrHistoricCurrencyAndAmount() { super(); }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        ps.addAttribute("Ccy", ccy);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);
        // Runs after the base attributes are applied. A fresh currency code object for the Ccy
        // attribute is handed to setMandatoryValue, and ccy keeps that same object.
        attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
    }
}
