package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Beschreibt das simple ActiveOrHistoricCurrencyAndAmount.
 */
public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType {
    private static final long serialVersionUID = 1L;

    /*
     * Name: Ccy
     * Cardinality: 1..1
     */
    private ActiveOrHistoricCurrencyCode ccy;
    public ActiveOrHistoricCurrencyCode getCcy() { return ccy; }


    /**
     * Initialisiert den Wert.
     * @param value der Wert
     * @param ccy der Wert für das Attribute
     */
    public ActiveOrHistoricCurrencyAndAmount (BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
        // The currency travels as the Ccy attribute, not in the element text.
        super(value);
        this.ccy = ccy;
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public ActiveOrHistoricCurrencyAndAmount() {}


    /**
     * Adds Ccy to whatever the parent type writes.
     */
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        ps.addAttribute("Ccy", ccy);
    }

    /**
     * Parsing fails when Ccy is missing; the value goes into a fresh code object.
     */
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);

        attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
    }
}
