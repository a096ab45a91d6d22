/*
 * Holds one interest entry of a transaction and converts it to and from XML through the
 * EbicsElement callbacks. While parsing, createChild builds a fresh child object for each
 * recognised tag in the parent's namespace and stores it in the matching field. When the element
 * closes, endElement runs checkLastMandatory. printValue writes the fields back in the same order
 * as their parse indexes 0 to 5, which keeps output order and parse order aligned.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionInterest2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    
    private ActiveOrHistoricCurrencyAndAmount amt;
    private CreditDebitCode cdtDbtInd;
    private InterestType1Choice tp;
    /**
     * Starts empty and grows by one per accepted Rate tag; getRates returns this same list, so
     * callers that add to it change what printValue writes.
     */
    private List<Rate3> rates = new ArrayList<Rate3>(0);
    private DateTimePeriodDetails frToDt;
    private Max35Text rsn;
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }
    public InterestType1Choice getTp() {
        return tp;
    }
    public void setTp(InterestType1Choice tp) {
        this.tp = tp;
    }
    public List<Rate3> getRates() {
        return rates;
    }
    public DateTimePeriodDetails getFrToDt() {
        return frToDt;
    }
    public void setFrToDt(DateTimePeriodDetails frToDt) {
        this.frToDt = frToDt;
    }
    public Max35Text getRsn() {
        return rsn;
    }
    public void setRsn(Max35Text rsn) {
        this.rsn = rsn;
    }
    /**
     * Amt and CdtDbtInd have no setters, so this constructor and parsing are the only ways to fill
     * them.
     */
    public TransactionInterest2(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd) {
        this.amt = amt;
        this.cdtDbtInd = cdtDbtInd;
    }
    public TransactionInterest2() {
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // A tag from another namespace, an unknown name, or a known name whose parser check fails
        // all fall through to return null.
        if (parser.isParentUri(uri)) {
            if ("Amt".equals(localName) && parser.allowChild(0)) { return amt = new ActiveOrHistoricCurrencyAndAmount(); }
            if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) { return cdtDbtInd = new CreditDebitCode(); }
            if ("Tp".equals(localName) && parser.allowChild(2)) { return tp = new InterestType1Choice(); }
            // Rate is the only repeatable child here: each accepted occurrence becomes a new Rate3
            // appended to rates rather than replacing a field.
            if ("Rate".equals(localName) && parser.allowOrIsChild(1, 3)) { Rate3 toReturn = new Rate3(); rates.add(toReturn); return toReturn; }
            // The two-argument checks for Rate, FrToDt and Rsn pass 1 first, the same value
            // endElement gives to checkLastMandatory.
            if ("FrToDt".equals(localName) && parser.allowChild(1, 4)) { return frToDt = new DateTimePeriodDetails(); }
            if ("Rsn".equals(localName) && parser.allowChild(1, 5)) { return rsn = new Max35Text(); }
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "Tp", tp);
        ps.printElements(null, "Rate", rates);
        ps.printElement(null, "FrToDt", frToDt);
        ps.printElement(null, "Rsn", rsn);
    }
}
