/*
 * Models a tax amount: an optional rate, a taxable base amount, a total amount and any number of
 * detail records. createChild builds each child as it is parsed, checking positions 0 to 3 in the
 * same order that printValue later writes them. Single children go into fields, and the repeatable
 * Dtls entries go into a list. The list is created empty and has no setter, so it is filled either
 * by parsing or through its getter.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    // PercentageRate
    private PercentageRate rate;

    public PercentageRate getRate() {
        return rate;
    }

    public void setRate(PercentageRate rate) {
        this.rate = rate;
    }

    // ActiveOrHistoricCurrencyAndAmount
    private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;

    public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
        return taxblBaseAmt;
    }

    public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount taxblBaseAmt) {
        this.taxblBaseAmt = taxblBaseAmt;
    }

    // ActiveOrHistoricCurrencyAndAmount
    private ActiveOrHistoricCurrencyAndAmount ttlAmt;

    public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
        return ttlAmt;
    }

    public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
        this.ttlAmt = ttlAmt;
    }

    // List<TaxRecordDetails1>
    private List<TaxRecordDetails1> dtlss = new ArrayList<TaxRecordDetails1>(0);

    /**
     * Returns the live list, so detail records added by a caller are printed as Dtls elements in
     * list order.
     */
    public List<TaxRecordDetails1> getDtlss() {
        return dtlss;
    }

    /**
     * Rate sits at the first position and is checked with allowChild(0), while the other children
     * pass -1 and their own position. A second Rate, TaxblBaseAmt or TtlAmt overwrites the first
     * one, but Dtls entries accumulate.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Ist es ein Kind-Element?
        if (parser.isParentUri(uri)) {
            if ("Rate".equals(localName) && parser.allowChild(0)) {
                return rate = new PercentageRate();
            }
            if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) {
                return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) {
                return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                TaxRecordDetails1 toReturn = new TaxRecordDetails1();
                dtlss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * The two amounts share one type and differ only in the element name written here, so swapping
     * a field-and-name pair would exchange them without any error.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
        ps.printElement(null, "TtlAmt", ttlAmt);
        ps.printElements(null, "Dtls", dtlss);
    }

}
