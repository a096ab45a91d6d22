package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * A amount of money to be moved between the debtor and creditor, before deduction of charges,
 * expressed in the currency as ordered by the initiating party.
 */
public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType {
    
    private static final long serialVersionUID = 1L;
    
    // Attribute ccy
    
    private ActiveOrHistoricCurrencyCode ccy;
    
    public ActiveOrHistoricCurrencyCode getCcy() { return ccy; }
    
    /**
     * Ccy is written as an attribute next to the decimal value.
     */
    public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
        super(value);
        this.ccy = ccy;
    }
    
    public ActiveOrHistoricCurrencyAndAmount() {
    }
    
    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        super.addAttributes(ps);
        ps.addAttribute("Ccy",ccy);
    }
    
    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        super.setAttributes(attributes);
        // Ccy is mandatory when parsing; it is validated as a three-letter upper-case code.
        attributes.setMandatoryValue("Ccy",ccy=new ActiveOrHistoricCurrencyCode());
    }
}
