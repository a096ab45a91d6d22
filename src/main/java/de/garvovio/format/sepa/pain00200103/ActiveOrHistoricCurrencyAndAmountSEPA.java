/*
 * Extends the bounded decimal amount with a Ccy attribute of type ActiveOrHistoricCurrencyCodeEUR.
 * The numeric value is held by the superclass, while the currency is carried as an XML attribute.
 * addAttributes writes it after the superclass's own attributes, and setAttributes reads it after
 * the superclass reads its own.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class ActiveOrHistoricCurrencyAndAmountSEPA extends ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA {

    private static final long serialVersionUID = 1;


    /**
     * Ccy                  Typ: ActiveOrHistoricCurrencyCodeEUR
     */
    private ActiveOrHistoricCurrencyCodeEUR ccy;




    /**
     * Ccy                  Typ: ActiveOrHistoricCurrencyCodeEUR
     */
    public ActiveOrHistoricCurrencyCodeEUR getCcy() {
        return this.ccy;
    }




    /**
     * @param value {@link #getValue}
     * @param ccy   {@link #getCcy}
     */
    public ActiveOrHistoricCurrencyAndAmountSEPA(BigDecimal value, ActiveOrHistoricCurrencyCodeEUR ccy) {
        super(value);
        this.ccy = ccy;
    }





    /**
     * Leerer Constructor für den Parser
     */
    public ActiveOrHistoricCurrencyAndAmountSEPA() {
        super();
    }


    @Override
    protected void addAttributes(EbicsPrintStream out) {
        super.addAttributes(out);
        out.addAttribute("Ccy", this.ccy);
    }


    @Override
    protected void setAttributes(EbicsAttributes attrs) throws SAXException {
        super.setAttributes(attrs);
        // A fresh ActiveOrHistoricCurrencyCodeEUR is assigned to ccy before it is passed to
        // setMandatoryValue, so getCcy returns the same object the attribute value is loaded into.
        attrs.setMandatoryValue("Ccy", this.ccy = new ActiveOrHistoricCurrencyCodeEUR());
    }


}
