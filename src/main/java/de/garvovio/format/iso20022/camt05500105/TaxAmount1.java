/*
 * Holds one tax amount: a rate, a taxable base amount, a total amount and a list of detail
 * records. createChild stores each parsed child in its field or, for Dtls, appends it to the list.
 * printValue writes them back using positions 0 to 3. There is no endElement override, so
 * checkLastMandatory is not called for this type.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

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

    
    private PercentageRate rate;
    
    private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;
    
    private ActiveOrHistoricCurrencyAndAmount ttlAmt;

    
    /**
     * Empty rather than null when no Dtls is parsed. getDtlss returns this same list, so callers
     * add records through it.
     */
    private List<TaxRecordDetails1> dtlss = new ArrayList<TaxRecordDetails1>(0);

    public List<TaxRecordDetails1> getDtlss() {
        return dtlss;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Rate passes only position 0, while the children after it pass -1 as the first
            // argument and their position 1 to 3 as the second.
            if("Rate".equals(localName) && parser.allowChild(0))
                return rate = new PercentageRate();

            if("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1))
                return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();

            if("TtlAmt".equals(localName) && parser.allowChild(-1, 2))
                return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();

            // Each accepted Dtls adds a new record to the end of dtlss, so three Dtls tags give
            // three entries in document order.
            if("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                TaxRecordDetails1 toReturn = new TaxRecordDetails1();
                dtlss.add(toReturn);
                return toReturn;
            }

        }

        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The order matches the createChild positions, and Dtls is written from the whole list.
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
        ps.printElement(null, "TtlAmt", ttlAmt);
        ps.printElements(null, "Dtls", dtlss);
    }
}
