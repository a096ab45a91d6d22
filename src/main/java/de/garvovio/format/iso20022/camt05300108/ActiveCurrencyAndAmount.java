/*
 * A non-negative decimal amount with a mandatory Ccy attribute; the value checks come from the
 * simple-type superclass, and this class adds reading and writing of the currency code.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount extends ActiveCurrencyAndAmount_SimpleType {
    private static final long serialVersionUID = 1L;

    private ActiveCurrencyCode ccy;

    /**
     * Gets the value of the ccy property.
     * 
     * @return
     *     possible object is
     *     {@link ActiveCurrencyCode }
     *     
     */
    public ActiveCurrencyCode getCcy() {
        return ccy;
    }

    public ActiveCurrencyAndAmount(BigDecimal value, ActiveCurrencyCode ccy) {
        super(value);
        this.ccy = ccy;
    }

    public ActiveCurrencyAndAmount() {
        super();
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        ps.addAttribute("Ccy", ccy);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);
        // Superclass attributes are handled first; then a fresh ActiveCurrencyCode is put into ccy
        // and handed to setMandatoryValue under the name Ccy, so each parse replaces ccy.
        attributes.setMandatoryValue("Ccy", ccy = new ActiveCurrencyCode());
    }

}
