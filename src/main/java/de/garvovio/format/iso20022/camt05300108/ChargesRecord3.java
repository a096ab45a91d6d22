package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Charges and related information.
 */
public class ChargesRecord3 extends EbicsElement {

    /**
     * Eight children at indices 0 to 7. Only Amt at index 0 is checked as mandatory, and there is
     * no setter for it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Amount of money associated with the charge.
     */
    private ActiveOrHistoricCurrencyAndAmount amt;

    /**
     * Amount of money associated with the charge.
     */
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    /**
     * Specifies whether the charge applies to the debtor or the creditor.
     */
    private CreditDebitCode cdtDbtInd;

    /**
     * Specifies whether the charge applies to the debtor or the creditor.
     */
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    /**
     * {@link #cdtDbtInd} @see #getCdtDbtInd()
     */
    public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
        this.cdtDbtInd = cdtDbtInd;
    }

    /**
     * Indicates whether the charge amount included in the transaction amount.
     */
    private ChargeIncludedIndicator chrgInclInd;

    /**
     * Indicates whether the charge amount included in the transaction amount.
     */
    public ChargeIncludedIndicator getChrgInclInd() {
        return chrgInclInd;
    }

    /**
     * {@link #chrgInclInd} @see #getChrgInclInd()
     */
    public void setChrgInclInd(ChargeIncludedIndicator chrgInclInd) {
        this.chrgInclInd = chrgInclInd;
    }

    /**
     * Type of charges.
     */
    private ChargeType3Choice tp;

    /**
     * Type of charges.
     */
    public ChargeType3Choice getTp() {
        return tp;
    }

    /**
     * {@link #tp} @see #getTp()
     */
    public void setTp(ChargeType3Choice tp) {
        this.tp = tp;
    }

    /**
     * Rate used to calculate the charges, if a percentage of an amount.
     */
    private PercentageRate rate;

    /**
     * Rate used to calculate the charges, if a percentage of an amount.
     */
    public PercentageRate getRate() {
        return rate;
    }

    /**
     * {@link #rate} @see #getRate()
     */
    public void setRate(PercentageRate rate) {
        this.rate = rate;
    }

    /**
     * Party that will bear or pay the charges.
     */
    private ChargeBearerType1Code br;

    /**
     * Party that will bear or pay the charges.
     */
    public ChargeBearerType1Code getBr() {
        return br;
    }

    /**
     * {@link #br} @see #getBr()
     */
    public void setBr(ChargeBearerType1Code br) {
        this.br = br;
    }

    /**
     * Financial institution that applied the charges, if different than the account servicer.
     */
    private BranchAndFinancialInstitutionIdentification6 agt;

    /**
     * Financial institution that applied the charges, if different than the account servicer.
     */
    public BranchAndFinancialInstitutionIdentification6 getAgt() {
        return agt;
    }

    /**
     * {@link #agt} @see #getAgt()
     */
    public void setAgt(BranchAndFinancialInstitutionIdentification6 agt) {
        this.agt = agt;
    }

    /**
     * Taxes applied to the charges.
     */
    private TaxCharges2 tax;

    /**
     * Taxes applied to the charges.
     */
    public TaxCharges2 getTax() {
        return tax;
    }

    /**
     * {@link #tax} @see #getTax()
     */
    public void setTax(TaxCharges2 tax) {
        this.tax = tax;
    }

    /**
     * @param amt
     *            Amount of money associated with the charge.
     */
    public ChargesRecord3(ActiveOrHistoricCurrencyAndAmount amt) {
        // Only amt is set here; the other seven fields stay null until setters or parsing fill
        // them.
        this.amt = amt;
    }

    /**
     * Creates an empty {@link ChargesRecord3}.
     */
    public ChargesRecord3() {
    }

    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The namespace is tested first, so children from another namespace never reach the name
        // tests. For example, a record holding Amt, CdtDbtInd, Br and Tax runs allowChild(0),
        // allowChild(1), allowChild(0, 5) and allowChild(0, 7), in that order.
        if(parser.isParentUri(uri)) {
            if("Amt".equals(localName) && parser.allowChild(0)) {
                // Only Amt may open the sequence; allowChild(0) accepts it solely as the first
                // child, so Amt after any other child is rejected.
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }
            // CdtDbtInd directly follows Amt in this parser's sequence; allowChild(1) ties it to
            // that position.
            if("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
                // CreditDebitCode is the only child besides Amt that is checked with a single
                // index.
                return cdtDbtInd = new CreditDebitCode();
            }
            // From ChrgInclInd onward each check has a pair of indices, with position 0 always
            // among them; the parser keeps the order Amt, CdtDbtInd, ChrgInclInd, Tp, Rate, Br,
            // Agt, Tax.
            if("ChrgInclInd".equals(localName) && parser.allowChild(0, 2)) {
                return chrgInclInd = new ChargeIncludedIndicator();
            }
            if("Tp".equals(localName) && parser.allowChild(0, 3)) {
                // Tp holds a ChargeType3Choice, which in turn fails its own parse unless exactly
                // one Cd or Prtry is read inside it.
                return tp = new ChargeType3Choice();
            }
            if("Rate".equals(localName) && parser.allowChild(0, 4)) {
                return rate = new PercentageRate();
            }
            if("Br".equals(localName) && parser.allowChild(0, 5)) {
                // Br is a ChargeBearerType1Code, so any text other than "SLEV" fails when that
                // child ends.
                return br = new ChargeBearerType1Code();
            }
            if("Agt".equals(localName) && parser.allowChild(0, 6)) {
                return agt = new BranchAndFinancialInstitutionIdentification6();
            }
            if("Tax".equals(localName) && parser.allowChild(0, 7)) {
                return tax = new TaxCharges2();
            }
        }
        // Returning null hands the element back to the parser as not belonging here, whether the
        // namespace differs or the name or position does not fit.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Fails the parse if the element closes before the child at index 0, Amt, was read, so a
        // record without an amount is rejected.
        parser.checkLastMandatory(0);
    }

    /** {@inheritDoc} */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Printing order must match the index order checked in createChild so that output can be
        // parsed again by this class.
        ps.printElement(null, "Amt", amt);
        // Every field is passed in turn, including ones that are still null; printElement receives
        // the null for each optional child that was never set.
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "ChrgInclInd", chrgInclInd);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "Br", br);
        ps.printElement(null, "Agt", agt);
        ps.printElement(null, "Tax", tax);
    }

}
