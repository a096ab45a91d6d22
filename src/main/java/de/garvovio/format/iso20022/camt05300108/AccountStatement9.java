package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * One account statement. Id and Acct are mandatory and have no setters, so they come from the
 * two-argument constructor or from parsing. Bal must occur at least once. All other children are
 * optional.
 */
public class AccountStatement9 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    // Max35Text; 1, 1
    private Max35Text id;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getId() {
        return id;
    }

    // Pagination1; 0, 1
    private Pagination1 stmtPgntn;

    /**
     * Gets the value of the stmtPgntn property.
     * 
     * @return
     *     possible object is
     *     {@link Pagination1 }
     *     
     */
    public Pagination1 getStmtPgntn() {
        return stmtPgntn;
    }

    /**
     * Sets the value of the stmtPgntn property.
     * 
     * @param value
     *     allowed object is
     *     {@link Pagination1 }
     *     
     */
    // Pagination1; 0, 1
    public void setStmtPgntn(Pagination1 value) {
        this.stmtPgntn = value;
    }

    // Number; 0, 1
    private Number elctrncSeqNb;

    /**
     * Gets the value of the elctrncSeqNb property.
     * 
     * @return
     *     possible object is
     *     {@link Number }
     *     
     */
    public Number getElctrncSeqNb() {
        return elctrncSeqNb;
    }

    /**
     * Sets the value of the elctrncSeqNb property.
     * 
     * @param value
     *     allowed object is
     *     {@link Number }
     *     
     */
    // Number; 0, 1
    public void setElctrncSeqNb(Number value) {
        this.elctrncSeqNb = value;
    }

    // SequenceRange1Choice; 0, 1
    private SequenceRange1Choice rptgSeq;

    /**
     * Gets the value of the rptgSeq property.
     * 
     * @return
     *     possible object is
     *     {@link SequenceRange1Choice }
     *     
     */
    public SequenceRange1Choice getRptgSeq() {
        return rptgSeq;
    }

    /**
     * Sets the value of the rptgSeq property.
     * 
     * @param value
     *     allowed object is
     *     {@link SequenceRange1Choice }
     *     
     */
    public void setRptgSeq(SequenceRange1Choice value) {
        this.rptgSeq = value;
    }

    // Number; 0, 1
    private Number lglSeqNb;

    /**
     * Gets the value of the lglSeqNb property.
     * 
     * @return
     *     possible object is
     *     {@link Number }
     *     
     */
    public Number getLglSeqNb() {
        return lglSeqNb;
    }

    /**
     * Sets the value of the lglSeqNb property.
     * 
     * @param value
     *     allowed object is
     *     {@link Number }
     *     
     */
    // Number; 0, 1
    public void setLglSeqNb(Number value) {
        this.lglSeqNb = value;
    }

    // ISODateTime; 0, 1
    private ISODateTime creDtTm;

    /**
     * Gets the value of the creDtTm property.
     * 
     * @return
     *     possible object is
     *     {@link ISODateTime }
     *     
     */
    public ISODateTime getCreDtTm() {
        return creDtTm;
    }

    /**
     * Sets the value of the creDtTm property.
     * 
     * @param value
     *     allowed object is
     *     {@link ISODateTime }
     *     
     */
    // ISODateTime; 0, 1
    public void setCreDtTm(ISODateTime value) {
        this.creDtTm = value;
    }

    // DateTimePeriod1; 0, 1
    private DateTimePeriod1 frToDt;

    /**
     * Gets the value of the frToDt property.
     * 
     * @return
     *     possible object is
     *     {@link DateTimePeriod1 }
     *     
     */
    public DateTimePeriod1 getFrToDt() {
        return frToDt;
    }

    /**
     * Sets the value of the frToDt property.
     * 
     * @param value
     *     allowed object is
     *     {@link DateTimePeriod1 }
     *     
     */
    // DateTimePeriod1; 0, 1
    public void setFrToDt(DateTimePeriod1 value) {
        this.frToDt = value;
    }

    // CopyDuplicate1Code; 0, 1
    private CopyDuplicate1Code cpyDplctInd;

    /**
     * Gets the value of the cpyDplctInd property.
     * 
     * @return
     *     possible object is
     *     {@link CopyDuplicate1Code }
     *     
     */
    public CopyDuplicate1Code getCpyDplctInd() {
        return cpyDplctInd;
    }

    /**
     * Sets the value of the cpyDplctInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link CopyDuplicate1Code }
     *     
     */
    // CopyDuplicate1Code; 0, 1
    public void setCpyDplctInd(CopyDuplicate1Code value) {
        this.cpyDplctInd = value;
    }

    // ReportingSource1Choice; 0, 1
    private ReportingSource1Choice rptgSrc;

    /**
     * Gets the value of the rptgSrc property.
     * 
     * @return
     *     possible object is
     *     {@link ReportingSource1Choice }
     *     
     */
    public ReportingSource1Choice getRptgSrc() {
        return rptgSrc;
    }

    /**
     * Sets the value of the rptgSrc property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReportingSource1Choice }
     *     
     */
    // ReportingSource1Choice; 0, 1
    public void setRptgSrc(ReportingSource1Choice value) {
        this.rptgSrc = value;
    }

    // CashAccount39; 1, 1
    private CashAccount39 acct;

    /**
     * Gets the value of the acct property.
     * 
     * @return
     *     possible object is
     *     {@link CashAccount39 }
     *     
     */
    public CashAccount39 getAcct() {
        return acct;
    }

    // CashAccount38; 0, 1
    private CashAccount38 rltdAcct;

    /**
     * Gets the value of the rltdAcct property.
     * 
     * @return
     *     possible object is
     *     {@link CashAccount38 }
     *     
     */
    public CashAccount38 getRltdAcct() {
        return rltdAcct;
    }

    /**
     * Sets the value of the rltdAcct property.
     * 
     * @param value
     *     allowed object is
     *     {@link CashAccount38 }
     *     
     */
    // CashAccount38; 0, 1
    public void setRltdAcct(CashAccount38 value) {
        this.rltdAcct = value;
    }

    // List<AccountInterest4>; 0, 2
    private List<AccountInterest4> intrsts = new ArrayList<AccountInterest4>(0);

    // List<AccountInterest4>; 0, 2
    public List<AccountInterest4> getIntrsts() {
        return intrsts;
    }

    // List<CashBalance8>; 1, 2
    private List<CashBalance8> bals = new ArrayList<CashBalance8>(1);

    // List<CashBalance8>; 1, 2
    public List<CashBalance8> getBals() {
        return bals;
    }

    // TotalTransactions6; 0, 1
    private TotalTransactions6 txsSummry;

    /**
     * Gets the value of the txsSummry property.
     * 
     * @return
     *     possible object is
     *     {@link TotalTransactions6 }
     *     
     */
    public TotalTransactions6 getTxsSummry() {
        return txsSummry;
    }

    /**
     * Sets the value of the txsSummry property.
     * 
     * @param value
     *     allowed object is
     *     {@link TotalTransactions6 }
     *     
     */
    // TotalTransactions6; 0, 1
    public void setTxsSummry(TotalTransactions6 value) {
        this.txsSummry = value;
    }

    // List<ReportEntry10>; 0, 2
    private List<ReportEntry10> ntrys = new ArrayList<ReportEntry10>(0);

    // List<ReportEntry10>; 0, 2
    public List<ReportEntry10> getNtrys() {
        return ntrys;
    }

    // Max500Text; 0, 1
    private Max500Text addtlStmtInf;

    /**
     * Gets the value of the addtlStmtInf property.
     * 
     * @return
     *     possible object is
     *     {@link Max500Text }
     *     
     */
    public Max500Text getAddtlStmtInf() {
        return addtlStmtInf;
    }

    /**
     * Sets the value of the addtlStmtInf property.
     * 
     * @param value
     *     allowed object is
     *     {@link Max500Text }
     *     
     */
    // Max500Text; 0, 1
    public void setAddtlStmtInf(Max500Text value) {
        this.addtlStmtInf = value;
    }

    /**
     * Supplies the two mandatory children that have no setters. At least one balance must still be
     * added through getBals.
     */
    public AccountStatement9(Max35Text id, CashAccount39 acct) {
        super();
        this.id = id;
        this.acct = acct;
    }

    public AccountStatement9() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // The positions run from 0 (Id) to 15 (AddtlStmtInf) in schema order. The first
            // argument, where present, appears to name an earlier position the parser may fall
            // back to. For example, ElctrncSeqNb uses (0, 2), so it may follow Id directly when
            // position 1 (StmtPgntn) is absent.
            if ("Id".equals(localName) && parser.allowChild(0)) {
                return (id = new Max35Text());
            }
            else if ("StmtPgntn".equals(localName) && parser.allowChild(1)) {
                return (stmtPgntn = new Pagination1());
            }
            else if ("ElctrncSeqNb".equals(localName) && parser.allowChild(0, 2)) {
                return (elctrncSeqNb = new Number());
            }
            else if ("RptgSeq".equals(localName) && parser.allowChild(0, 3)) {
                return (rptgSeq = new SequenceRange1Choice());
            }
            else if ("LglSeqNb".equals(localName) && parser.allowChild(0, 4)) {
                return (lglSeqNb = new Number());
            }
            else if ("CreDtTm".equals(localName) && parser.allowChild(0, 5)) {
                return (creDtTm = new ISODateTime());
            }
            else if ("FrToDt".equals(localName) && parser.allowChild(0, 6)) {
                return (frToDt = new DateTimePeriod1());
            }
            else if ("CpyDplctInd".equals(localName) && parser.allowChild(0, 7)) {
                return (cpyDplctInd = new CopyDuplicate1Code());
            }
            else if ("RptgSrc".equals(localName) && parser.allowChild(0, 8)) {
                return (rptgSrc = new ReportingSource1Choice());
            }
            else if ("Acct".equals(localName) && parser.allowChild(0, 9)) {
                return (acct = new CashAccount39());
            }
            else if ("RltdAcct".equals(localName) && parser.allowChild(10)) {
                return (rltdAcct = new CashAccount38());
            }
            else if ("Intrst".equals(localName) && parser.allowOrIsChild(9, 11)) {
                AccountInterest4 toReturn = new AccountInterest4();
                intrsts.add(toReturn);
                return toReturn;
            }
            else if ("Bal".equals(localName) && parser.allowOrIsChild(9, 12)) {
                CashBalance8 toReturn = new CashBalance8();
                bals.add(toReturn);
                return toReturn;
            }
            else if ("TxsSummry".equals(localName) && parser.allowChild(13)) {
                return (txsSummry = new TotalTransactions6());
            }
            else if ("Ntry".equals(localName) && parser.allowOrIsChild(12, 14)) {
                ReportEntry10 toReturn = new ReportEntry10();
                ntrys.add(toReturn);
                return toReturn;
            }
            else if ("AddtlStmtInf".equals(localName) && parser.allowChild(12, 15)) {
                return (addtlStmtInf = new Max500Text());
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 12 is Bal, the last mandatory child. A statement that ends before any Bal has
        // been seen fails this check, while the missing optional positions 13 to 15 are accepted.
        parser.checkLastMandatory(12);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The write order mirrors the parse positions 0 to 15. Reordering these lines would
        // produce output that does not parse back.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "StmtPgntn", stmtPgntn);
        ps.printElement(null, "ElctrncSeqNb", elctrncSeqNb);
        ps.printElement(null, "RptgSeq", rptgSeq);
        ps.printElement(null, "LglSeqNb", lglSeqNb);
        ps.printElement(null, "CreDtTm", creDtTm);
        ps.printElement(null, "FrToDt", frToDt);
        ps.printElement(null, "CpyDplctInd", cpyDplctInd);
        ps.printElement(null, "RptgSrc", rptgSrc);
        ps.printElement(null, "Acct", acct);
        ps.printElement(null, "RltdAcct", rltdAcct);
        ps.printElements(null, "Intrst", intrsts);
        ps.printElements(null, "Bal", bals);
        ps.printElement(null, "TxsSummry", txsSummry);
        ps.printElements(null, "Ntry", ntrys);
        ps.printElement(null, "AddtlStmtInf", addtlStmtInf);
    }

}
