/*
 * Carries a euro amount together with its mandatory Ccy attribute. The decimal value and its
 * checks come from the superclass. This class adds writing Ccy on output and reading it on input
 * through setMandatoryValue into a fresh currency code object.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmountSEPA extends ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA {
    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyCodeEUR ccy;

    public ActiveOrHistoricCurrencyCodeEUR getCcy() {
        return ccy;
    }

    public ActiveOrHistoricCurrencyAndAmountSEPA(BigDecimal value, ActiveOrHistoricCurrencyCodeEUR ccy) {
        super(value);
        this.ccy = ccy;
    }

    public ActiveOrHistoricCurrencyAndAmountSEPA() {
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        ps.addAttribute("Ccy", ccy);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);
        // The new code object is assigned to ccy before it is handed over, so getCcy returns the
        // object the attribute was read into.
        attributes.setMandatoryValue("Ccy", (ccy = new ActiveOrHistoricCurrencyCodeEUR()));
    }

}
