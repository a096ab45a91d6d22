/*
 * Charges record holding an amount together with optional total, indicator, type, rate, bearer,
 * party and tax details. createChild fills one field per recognised tag in a fixed sequence,
 * endElement checks the mandatory part, and printValue writes the fields back in that same
 * sequence. Every field except amt has a setter. amt is set only by the one-argument constructor
 * or by parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ChargesInformation6 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    private ActiveOrHistoricCurrencyAndAmount ttlChrgsAndTaxAmt;
    private ActiveOrHistoricCurrencyAndAmount amt;
    private CreditDebitCode cdtDbtInd;
    private ChargeType2Choice tp;
    private PercentageRate rate;
    private ChargeBearerType1Code br;
    private BranchAndFinancialInstitutionIdentification4 pty;
    private TaxCharges2 tax;

    public ActiveOrHistoricCurrencyAndAmount getTtlChrgsAndTaxAmt() {
        return ttlChrgsAndTaxAmt;
    }

    public void setTtlChrgsAndTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlChrgsAndTaxAmt) {
        this.ttlChrgsAndTaxAmt = ttlChrgsAndTaxAmt;
    }

    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
        this.cdtDbtInd = cdtDbtInd;
    }

    public ChargeType2Choice getTp() {
        return tp;
    }

    public void setTp(ChargeType2Choice tp) {
        this.tp = tp;
    }

    public PercentageRate getRate() {
        return rate;
    }

    public void setRate(PercentageRate rate) {
        this.rate = rate;
    }

    public ChargeBearerType1Code getBr() {
        return br;
    }

    public void setBr(ChargeBearerType1Code br) {
        this.br = br;
    }

    public BranchAndFinancialInstitutionIdentification4 getPty() {
        return pty;
    }

    public void setPty(BranchAndFinancialInstitutionIdentification4 pty) {
        this.pty = pty;
    }

    public TaxCharges2 getTax() {
        return tax;
    }

    public void setTax(TaxCharges2 tax) {
        this.tax = tax;
    }

    /**
     * Sets only amt; the other fields stay null until they are set or parsed.
     */
    public ChargesInformation6(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }

    public ChargesInformation6() {
    }

    /**
     * Tags map to indices 0 to 7 in the order TtlChrgsAndTaxAmt, Amt, CdtDbtInd, Tp, Rate, Br,
     * Pty, Tax. Each one is created only in the parent's namespace when allowChild approves, and
     * it overwrites its field with the new instance. Unmatched or refused tags return null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("TtlChrgsAndTaxAmt".equals(localName) && parser.allowChild(0)) {
                return ttlChrgsAndTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
            }

            // Amt passes -1 with index 1, Tp through Tax pass 1 with their own index, and
            // TtlChrgsAndTaxAmt and CdtDbtInd use the one-argument form.
            if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }

            if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {
                return cdtDbtInd = new CreditDebitCode();
            }

            if ("Tp".equals(localName) && parser.allowChild(1, 3)) {
                // Tp is a ChargeType2Choice, so its content is one of Cd or Prtry.
                return tp = new ChargeType2Choice();
            }

            if ("Rate".equals(localName) && parser.allowChild(1, 4)) {
                return rate = new PercentageRate();
            }

            if ("Br".equals(localName) && parser.allowChild(1, 5)) {
                // Br is a ChargeBearerType1Code, so any value other than SLEV fails when that
                // child ends.
                return br = new ChargeBearerType1Code();
            }

            if ("Pty".equals(localName) && parser.allowChild(1, 6)) {
                return pty = new BranchAndFinancialInstitutionIdentification4();
            }

            if ("Tax".equals(localName) && parser.allowChild(1, 7)) {
                return tax = new TaxCharges2();
            }
        }

        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is Amt's position, passed as the last mandatory index.
        parser.checkLastMandatory(1);
    }

    /**
     * The order matches createChild's indices 0 to 7, so output follows the sequence the parser
     * reads in.
     */
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "TtlChrgsAndTaxAmt", ttlChrgsAndTaxAmt);
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "Br", br);
        ps.printElement(null, "Pty", pty);
        ps.printElement(null, "Tax", tax);
    }
}
