/*
 * Models an element with four fields, where Incl is given through the constructor and the other
 * three through setters. Parsing fills the fields and printing writes them back out. createChild
 * maps each child name in the parent namespace to a new typed field, endElement runs the sequence
 * check, and printValue emits the fields in the order Incl, Tp, Amt, Dt.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditLine3 extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    private TrueFalseIndicator incl;
    private CreditLineType1Choice tp;
    private ActiveOrHistoricCurrencyAndAmount amt;
    private DateAndDateTime2Choice dt;
    
    public TrueFalseIndicator getIncl() {
        return incl;
    }

    public CreditLineType1Choice getTp() {
        return tp;
    }

    public void setTp(final CreditLineType1Choice tp) {
        this.tp = tp;
    }

    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    public void setAmt(final ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }

    public DateAndDateTime2Choice getDt() {
        return dt;
    }

    public void setDt(final DateAndDateTime2Choice dt) {
        this.dt = dt;
    }

    public CreditLine3(TrueFalseIndicator incl) {
        this.incl = incl;
    }

    public CreditLine3() {
    }
    
    /**
     * Each accepted child replaces its field with a fresh instance, so a repeated name that the
     * parser allows overwrites the earlier value. An unknown name, a foreign namespace or a
     * refused position gives null.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Incl".equals(localName) && parser.allowChild(0)) {
                return incl = new TrueFalseIndicator();
            }
            if ("Tp".equals(localName) && parser.allowChild(1)) {
                return tp = new CreditLineType1Choice();
            }
            if ("Amt".equals(localName) && parser.allowChild(0, 2)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("Dt".equals(localName) && parser.allowChild(0, 3)) {
                return dt = new DateAndDateTime2Choice();
            }
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // 0 is the slot of Incl, the only field the constructor takes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "Incl", incl);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "Dt", dt);
    }
}
