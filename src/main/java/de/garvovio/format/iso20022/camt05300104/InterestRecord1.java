/*
 * Record of seven child elements, parsed from XML through createChild and written back through
 * printValue in the same order: Amt, CdtDbtInd, Tp, Rate, FrToDt, Rsn, Tax. Amt and CdtDbtInd have
 * no setters, so they are set only by the two-argument constructor or by parsing. The other five
 * fields each have a getter and a setter. During parsing, each child tag in the parent namespace
 * is matched by name and must be allowed by allowChild with its slot indices. Only then is a fresh
 * element created, stored in its field and returned.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestRecord1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount amt;
    private CreditDebitCode cdtDbtInd;
    private InterestType1Choice tp;
    private Rate3 rate;
    private DateTimePeriodDetails frToDt;
    private Max35Text rsn;
    private TaxCharges2 tax;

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

    public Rate3 getRate() {
        return rate;
    }

    public void setRate(Rate3 rate) {
        this.rate = rate;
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

    public TaxCharges2 getTax() {
        return tax;
    }

    public void setTax(TaxCharges2 tax) {
        this.tax = tax;
    }

    /**
     * Takes the two fields that have no setters; Tp, Rate, FrToDt, Rsn and Tax start null.
     */
    public InterestRecord1(ActiveOrHistoricCurrencyAndAmount amt,
                           CreditDebitCode cdtDbtInd) {
        this.amt = amt;
        this.cdtDbtInd = cdtDbtInd;
    }

    public InterestRecord1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
                                       String localName, String name) throws SAXException {

        // choose element to create
        if (parser.isParentUri(uri)) {
            // Slot indices follow the printed order: Amt uses 0, CdtDbtInd 1 and Tp 2. From Rate
            // on, each call passes 1 together with its own index, 3 to 6.
            if ("Amt".equals(localName) && parser.allowChild(0)) {
                return (amt = new ActiveOrHistoricCurrencyAndAmount());
            }
            if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
                return (cdtDbtInd = new CreditDebitCode());
            }
            if ("Tp".equals(localName) && parser.allowChild(2)) {
                return (tp = new InterestType1Choice());
            }
            if ("Rate".equals(localName) && parser.allowChild(1, 3)) {
                return (rate = new Rate3());
            }
            if ("FrToDt".equals(localName) && parser.allowChild(1, 4)) {
                return (frToDt = new DateTimePeriodDetails());
            }
            if ("Rsn".equals(localName) && parser.allowChild(1, 5)) {
                return (rsn = new Max35Text());
            }
            if ("Tax".equals(localName) && parser.allowChild(1, 6)) {
                return (tax = new TaxCharges2());
            }
        }
        // Unknown names and foreign namespaces return null without touching any field.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the index allowChild uses for CdtDbtInd, to checkLastMandatory.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // All seven fields are handed to printElement even when null. The call order here matches
        // the slot order used in createChild.
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "FrToDt", frToDt);
        ps.printElement(null, "Rsn", rsn);
        ps.printElement(null, "Tax", tax);
    }

}
