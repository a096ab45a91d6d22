/*
 * Holds a PercentageRate, two amounts read from TaxblBaseAmt and TtlAmt, and a repeating list of
 * TaxRecordDetails1. createChild accepts children from the parent's namespace at sequence
 * positions 0 to 3, and printValue writes them back in that same order with the list last.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private PercentageRate rate;
    private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;
    private ActiveOrHistoricCurrencyAndAmount ttlAmt;

    public PercentageRate getRate() {
        return rate;
    }
    public void setRate(PercentageRate rate) {
        this.rate = rate;
    }
    public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
        return taxblBaseAmt;
    }
    public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount taxblBaseAmt) {
        this.taxblBaseAmt = taxblBaseAmt;
    }
    public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
        return ttlAmt;
    }
    public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
        this.ttlAmt = ttlAmt;
    }
    /**
     * Starts empty rather than null, so getDtlss never returns null; the getter hands out this
     * list itself, so entries added through it are printed as Dtls elements.
     */
    private List<TaxRecordDetails1> dtlss = new ArrayList<>(0);
    public List<TaxRecordDetails1> getDtlss() {
        return dtlss;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Rate".equals(localName) && parser.allowChild(0)) return rate = new PercentageRate();
            if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
            if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
            // Each Dtls element appends a fresh record, so the list keeps document order; only
            // this repeating child goes through allowOrIsChild instead of allowChild.
            if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                TaxRecordDetails1 toReturn = new TaxRecordDetails1();
                dtlss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
        ps.printElement(null, "TtlAmt", ttlAmt);
        ps.printElements(null, "Dtls", dtlss);
    }
}
