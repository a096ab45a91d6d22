/*
 * Gathers the tax section of a payment: creditor and debtor tax parties, an administration zone, a
 * reference number, a method, total taxable base and total tax amounts, a date, a sequence number
 * and a list of tax records. createChild maps each recognised child name to its field at positions
 * 0 to 9 and returns the new object to be filled. printValue writes the same ten children back out
 * in that order. Only Rcrd may repeat and is collected in a list; each other child holds one
 * instance at most, the last one parsed.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    // TaxParty1
    private TaxParty1 cdtr;

    public TaxParty1 getCdtr() {
        return cdtr;
    }

    public void setCdtr(TaxParty1 cdtr) {
        this.cdtr = cdtr;
    }

    // TaxParty2
    private TaxParty2 dbtr;

    public TaxParty2 getDbtr() {
        return dbtr;
    }

    public void setDbtr(TaxParty2 dbtr) {
        this.dbtr = dbtr;
    }

    // Max35Text
    private Max35Text admstnZn;

    public Max35Text getAdmstnZn() {
        return admstnZn;
    }

    public void setAdmstnZn(Max35Text admstnZn) {
        this.admstnZn = admstnZn;
    }

    // Max140Text
    private Max140Text refNb;

    public Max140Text getRefNb() {
        return refNb;
    }

    public void setRefNb(Max140Text refNb) {
        this.refNb = refNb;
    }

    // Max35Text
    private Max35Text mtd;

    public Max35Text getMtd() {
        return mtd;
    }

    public void setMtd(Max35Text mtd) {
        this.mtd = mtd;
    }

    // ActiveOrHistoricCurrencyAndAmount
    private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;

    public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() {
        return ttlTaxblBaseAmt;
    }

    public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
        this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
    }

    // ActiveOrHistoricCurrencyAndAmount
    private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;

    public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() {
        return ttlTaxAmt;
    }

    public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
        this.ttlTaxAmt = ttlTaxAmt;
    }

    // ISODate
    private ISODate dt;

    public ISODate getDt() {
        return dt;
    }

    public void setDt(ISODate dt) {
        this.dt = dt;
    }

    // Number
    private Number seqNb;

    public Number getSeqNb() {
        return seqNb;
    }

    public void setSeqNb(Number seqNb) {
        this.seqNb = seqNb;
    }

    // List<TaxRecord1>
    private List<TaxRecord1> rcrds = new ArrayList<TaxRecord1>(0);

    /**
     * Returns the field itself, so records added here are printed as Rcrd elements in list order.
     */
    public List<TaxRecord1> getRcrds() {
        return rcrds;
    }

    /**
     * Cdtr and Dbtr build different party types, TaxParty1 and TaxParty2, and the latter can also
     * carry an authorisation. TtlTaxblBaseAmt and TtlTaxAmt share one type and are told apart only
     * by their names.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Ist es ein Kind-Element?
        if (parser.isParentUri(uri)) {
            if ("Cdtr".equals(localName) && parser.allowChild(0)) {
                return cdtr = new TaxParty1();
            }
            if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
                return dbtr = new TaxParty2();
            }
            if ("AdmstnZn".equals(localName) && parser.allowChild(-1, 2)) {
                return admstnZn = new Max35Text();
            }
            if ("RefNb".equals(localName) && parser.allowChild(-1, 3)) {
                return refNb = new Max140Text();
            }
            if ("Mtd".equals(localName) && parser.allowChild(-1, 4)) {
                return mtd = new Max35Text();
            }
            if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 5)) {
                return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 6)) {
                return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("Dt".equals(localName) && parser.allowChild(-1, 7)) {
                return dt = new ISODate();
            }
            // Number here is the class from this package, which shadows java.lang.Number. The new
            // Number() call depends on that, because java.lang.Number is abstract.
            if ("SeqNb".equals(localName) && parser.allowChild(-1, 8)) {
                return seqNb = new Number();
            }
            // Rcrd is the only child that is appended instead of assigned, so every parsed record
            // is kept.
            if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 9)) {
                TaxRecord1 toReturn = new TaxRecord1();
                rcrds.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * Keep these ten calls in the order of positions 0 to 9 used in createChild.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cdtr", cdtr);
        ps.printElement(null, "Dbtr", dbtr);
        ps.printElement(null, "AdmstnZn", admstnZn);
        ps.printElement(null, "RefNb", refNb);
        ps.printElement(null, "Mtd", mtd);
        ps.printElement(null, "TtlTaxblBaseAmt", ttlTaxblBaseAmt);
        ps.printElement(null, "TtlTaxAmt", ttlTaxAmt);
        ps.printElement(null, "Dt", dt);
        ps.printElement(null, "SeqNb", seqNb);
        ps.printElements(null, "Rcrd", rcrds);
    }

}
