/*
 * An amount paired with a mandatory Ccy attribute of type ActiveOrHistoricCurrencyCode; the
 * numeric part comes from ActiveOrHistoricCurrencyAndAmount_SimpleType, and this class adds the
 * currency.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType {
    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyCode ccy;

    /**
     * Gets the value of the ccy property.
     * 
     * @return
     *     possible object is
     *     {@link ActiveOrHistoricCurrencyCode }
     *     
     */
    public ActiveOrHistoricCurrencyCode getCcy() {
        return ccy;
    }

    /**
     * Sets the value and the currency together, which suits amounts built for printing rather than
     * parsed.
     */
    public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
        super(value);
        this.ccy = ccy;
    }

    public ActiveOrHistoricCurrencyAndAmount() {
        super();
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        // Added after the superclass attributes, so Ccy follows any that the base class writes.
        ps.addAttribute("Ccy", ccy);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);
        // Reading replaces ccy with a new code object filled from the required Ccy attribute,
        // after the superclass has set its own attributes.
        attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
    }

}
