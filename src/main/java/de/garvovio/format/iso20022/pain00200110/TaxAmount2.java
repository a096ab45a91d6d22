/*
 * Groups a tax rate, a taxable base amount, a total amount and any number of tax record details.
 * createChild stores Rate, TaxblBaseAmt and TtlAmt in single fields at positions 0 to 2 and
 * appends each Dtls to a list at position 3. printValue writes them in that order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount2 extends EbicsElement {
 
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
    
    
    /** none - several : Dtls */
    private List<TaxRecordDetails2> dtlss = new java.util.ArrayList<TaxRecordDetails2>(0);
    /**
     * Returns the list itself, so details a caller adds here are printed after TtlAmt.
     */
    public List<TaxRecordDetails2> getDtlss() {
        return dtlss;
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Rate".equals(localName) && parser.allowChild(0))
                return rate = new PercentageRate();
            // The two amounts share one type and differ only by element name, so swapping the name
            // strings would silently swap their meaning.
            if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1))
                return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
            if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2))
                return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
            // allowOrIsChild is used only for the list-backed Dtls. Each occurrence adds a new
            // TaxRecordDetails2 in document order.
            if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                TaxRecordDetails2 toReturn = new TaxRecordDetails2(); 
                dtlss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
        ps.printElement(null, "TtlAmt", ttlAmt);
        // printElements writes the list entries in the order they appear in dtlss.
        ps.printElements(null, "Dtls", dtlss);
    }

}
