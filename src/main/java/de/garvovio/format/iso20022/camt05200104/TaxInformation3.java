/*
 * Gathers the Cdtr and Dbtr parties, AdmstnZn, RefNb and Mtd texts, two total amounts, a Dt date,
 * a SeqNb and a repeating list of TaxRecord1 entries. createChild recognises each child name in
 * the parent's namespace and gives it a fixed sequence position, from 0 for Cdtr to 9 for Rcrd,
 * and printValue writes the fields in that same order with the records last. Getters and setters
 * cover every single-valued field; the record list has a getter only.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation3 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Cdtr and Dbtr use different party types; only TaxParty2, used for Dbtr, carries an Authstn
     * block.
     */
    private TaxParty1 cdtr;
    private TaxParty2 dbtr;
    private Max35Text admstnZn;
    private Max140Text refNb;
    private Max35Text mtd;
    private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;
    private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;
    private ISODate dt;
    /**
     * Resolves to the Number type of this package, which takes precedence over java.lang.Number;
     * createChild instantiates it directly.
     */
    private Number seqNb;

    public TaxParty1 getCdtr() {
        return cdtr;
    }
    public void setCdtr(TaxParty1 cdtr) {
        this.cdtr = cdtr;
    }
    public TaxParty2 getDbtr() {
        return dbtr;
    }
    public void setDbtr(TaxParty2 dbtr) {
        this.dbtr = dbtr;
    }
    public Max35Text getAdmstnZn() {
        return admstnZn;
    }
    public void setAdmstnZn(Max35Text admstnZn) {
        this.admstnZn = admstnZn;
    }
    public Max140Text getRefNb() {
        return refNb;
    }
    public void setRefNb(Max140Text refNb) {
        this.refNb = refNb;
    }
    public Max35Text getMtd() {
        return mtd;
    }
    public void setMtd(Max35Text mtd) {
        this.mtd = mtd;
    }
    public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() {
        return ttlTaxblBaseAmt;
    }
    public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
        this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
    }

    public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() {
        return ttlTaxAmt;
    }
    public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
        this.ttlTaxAmt = ttlTaxAmt;
    }

    public ISODate getDt() {
        return dt;
    }
    public void setDt(ISODate dt) {
        this.dt = dt;
    }
    public Number getSeqNb() {
        return seqNb;
    }
    public void setSeqNb(Number seqNb) {
        this.seqNb = seqNb;
    }
    /**
     * Starts empty so getRcrds never returns null; the getter hands out the list itself, and
     * whatever it holds is printed as Rcrd elements after SeqNb.
     */
    private List<TaxRecord1> rcrds = new ArrayList<>(0);
    public List<TaxRecord1> getRcrds() {
        return rcrds;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            // Positions follow the printValue order: for example Dt asks for position 7, after
            // TtlTaxAmt at 6 and before SeqNb at 8.
            if ("Cdtr".equals(localName) && parser.allowChild(0)) return cdtr = new TaxParty1();
            if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) return dbtr = new TaxParty2();
            if ("AdmstnZn".equals(localName) && parser.allowChild(-1, 2)) return admstnZn = new Max35Text();
            if ("RefNb".equals(localName) && parser.allowChild(-1, 3)) return refNb = new Max140Text();
            if ("Mtd".equals(localName) && parser.allowChild(-1, 4)) return mtd = new Max35Text();
            if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 5)) return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
            if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 6)) return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
            if ("Dt".equals(localName) && parser.allowChild(-1, 7)) return dt = new ISODate();
            if ("SeqNb".equals(localName) && parser.allowChild(-1, 8)) return seqNb = new Number();
            // Each Rcrd appends a new TaxRecord1, so two Rcrd children leave two entries in
            // document order; this repeating child alone uses allowOrIsChild.
            if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 9)) {
                TaxRecord1 toReturn = new TaxRecord1();
                rcrds.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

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
