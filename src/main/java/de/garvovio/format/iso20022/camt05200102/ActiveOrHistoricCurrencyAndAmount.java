/*
 * Models a non-negative decimal amount together with a currency code carried as the Ccy attribute.
 * Writing goes through addAttributes, which emits the parent's attributes first and then Ccy.
 * Reading goes through setAttributes, which fills a fresh code object from the mandatory Ccy
 * attribute.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * A decimal amount together with its currency code, which is carried in the
 * mandatory Ccy attribute.
 *
 */

public class ActiveOrHistoricCurrencyAndAmount
    extends ActiveOrHistoricCurrencyAndAmount_SimpleType
{
    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy)
    {
        super(value);
        this.ccy = ccy;
    }


    private ActiveOrHistoricCurrencyCode ccy;

    public ActiveOrHistoricCurrencyCode getCcy() { return ccy; }

    public ActiveOrHistoricCurrencyAndAmount() { }

    @Override
    protected void addAttributes(EbicsPrintStream ps)
    {
        super.addAttributes(ps);
        ps.addAttribute("Ccy", ccy);
    }

    @Override
    
    protected void setAttributes(EbicsAttributes attributes) throws SAXException
    {
        super.setAttributes(attributes);
        // Replaces any earlier ccy with a new object, which setMandatoryValue fills from the
        // attribute named Ccy. The no-argument constructor leaves ccy null until this runs.
        this.ccy = new ActiveOrHistoricCurrencyCode();
        attributes.setMandatoryValue("Ccy", ccy);
    }
}
