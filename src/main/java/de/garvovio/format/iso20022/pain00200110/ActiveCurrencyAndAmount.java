package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Beschreibt das simple ActiveCurrencyAndAmount.
 */
public class ActiveCurrencyAndAmount extends ActiveCurrencyAndAmount_SimpleType {
    private static final long serialVersionUID = 1L;

    /*
     * Name: Ccy
     * Cardinality: 1..1
     */
    private ActiveCurrencyCode ccy;
    public ActiveCurrencyCode getCcy() { return ccy; }


    /**
     * Initialisiert den Wert.
     * @param value der Wert
     * @param ccy der Wert für das Attribute
     */
    public ActiveCurrencyAndAmount (BigDecimal value, ActiveCurrencyCode ccy) {
        // ccy is the Ccy attribute, kept apart from the decimal value.
        super(value);
        this.ccy = ccy;
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public ActiveCurrencyAndAmount() {}


    /**
     * Writes Ccy after any attributes of the parent type.
     */
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        ps.addAttribute("Ccy", ccy);
    }

    /**
     * Ccy is mandatory on parse; a missing attribute fails, and the new code object then holds its
     * value.
     */
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);

        attributes.setMandatoryValue("Ccy", ccy = new ActiveCurrencyCode());
    }
}
