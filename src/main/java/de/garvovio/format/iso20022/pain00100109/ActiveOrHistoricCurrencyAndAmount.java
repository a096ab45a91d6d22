/*
 * Represents a decimal amount together with a mandatory Ccy currency attribute; the numeric value
 * and its checks come from the superclass, and this class adds the attribute on both the read and
 * the write path.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType {

    private static final long serialVersionUID = 1L;


    /**
     * Set by the value constructor, or replaced by a new code object whenever attributes are read
     * during parsing.
     */
    private ActiveOrHistoricCurrencyCode ccy;


    /**
     * Get the <tt>Ccy</tt> attribute.
     *
     * @return the attribute value
     */
    public ActiveOrHistoricCurrencyCode getCcy() {
        return ccy;
    }




    /**
     * Constructor taking the value.
     *
     * @param value the primitive value
     */
    public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
        super(value);
        this.ccy = ccy;
    }


    /**
     * Default constructor.
     */
    public ActiveOrHistoricCurrencyAndAmount() { }


    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        // The superclass's attributes are written first, then Ccy.
        ps.addAttribute("Ccy", ccy);
    }

    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);
        // The new, empty code is assigned to ccy before setMandatoryValue runs, since Java
        // evaluates the argument first, so ccy already holds that object even if the call fails.
        attributes.setMandatoryValue("Ccy", (ccy = new ActiveOrHistoricCurrencyCode()));
    }

}
