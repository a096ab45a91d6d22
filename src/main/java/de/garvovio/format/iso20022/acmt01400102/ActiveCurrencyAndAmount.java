/*
 * Adds a mandatory currency attribute to a non-negative decimal amount. On output it writes Ccy as
 * an attribute; on input it reads Ccy from the element's attributes. The checks on the number are
 * inherited from the superclass.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount
    extends ActiveCurrencyAndAmount_SimpleType
{

    private final static long serialVersionUID = 1L;

    private ActiveCurrencyCode ccy;

    public ActiveCurrencyCode getCcy() {
        return this.ccy;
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
        // Ccy is written as an attribute of the amount's own tag, not as a child element.
        ps.addAttribute("Ccy", this.ccy);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes)
        throws SAXException
    {
        super.setAttributes(attributes);
        // The field is set to the new code object passed to setMandatoryValue, so it refers to the
        // same instance the attribute is read into.
        attributes.setMandatoryValue("Ccy", this.ccy = new ActiveCurrencyCode());
    }

}
