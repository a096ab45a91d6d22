/*
 * A non-negative amount that allows up to 13 fraction digits and carries a mandatory Ccy attribute
 * of type ActiveOrHistoricCurrencyCode. The superclass checks the number, and this class reads and
 * writes the currency.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount extends ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType {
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

    public ActiveOrHistoricCurrencyAnd13DecimalAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
        super(value);
        this.ccy = ccy;
    }

    public ActiveOrHistoricCurrencyAnd13DecimalAmount() {
        super();
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        // The superclass attributes are written first, then Ccy from ccy.
        ps.addAttribute("Ccy", ccy);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);
        // A new code object is assigned to ccy before setMandatoryValue fills it, so ccy always
        // refers to the code from the latest parse.
        attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
    }

}
