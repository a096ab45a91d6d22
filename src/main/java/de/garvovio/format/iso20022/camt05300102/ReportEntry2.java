package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide details on the entry.
 */
public class ReportEntry2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Unique reference, as assigned by the account servicing institution, to unambiguously identify the entry.
     */
    private Max35Text ntryRef;

    public Max35Text getNtryRef() {
        return ntryRef;
    }

    public void setNtryRef(Max35Text ntryRef) {
        this.ntryRef = ntryRef;
    }


    /**
     * Amount of money in the cash entry.
     */
    private ActiveOrHistoricCurrencyAndAmount amt;

    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }


    /**
     * Indicates whether the cash entry is a credit or a debit entry.
     */
    private CreditDebitCode cdtDbtInd;

    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }


    /**
     * Indicator that the entry is a reversal.
     */
    private TrueFalseIndicator rvslInd;

    public TrueFalseIndicator getRvslInd() {
        return rvslInd;
    }

    public void setRvslInd(TrueFalseIndicator rvslInd) {
        this.rvslInd = rvslInd;
    }


    /**
     * Status of an entry on the books of the account servicer.
     */
    private EntryStatus2Code sts;

    public EntryStatus2Code getSts() {
        return sts;
    }


    /**
     * Date and time when an entry is posted to an account on the account servicer's books.
     */
    private DateAndDateTimeChoice bookgDt;

    public DateAndDateTimeChoice getBookgDt() {
        return bookgDt;
    }

    public void setBookgDt(DateAndDateTimeChoice bookgDt) {
        this.bookgDt = bookgDt;
    }


    /**
     * Date and time at which assets become available to the account owner in case of a credit entry, or cease to be available to the account owner, in case of a debit entry.
     */
    private DateAndDateTimeChoice valDt;

    public DateAndDateTimeChoice getValDt() {
        return valDt;
    }

    public void setValDt(DateAndDateTimeChoice valDt) {
        this.valDt = valDt;
    }


    /**
     * Unique reference, as assigned by the account servicing institution, to unambiguously identify a message.
     */
    private Max35Text acctSvcrRef;

    public Max35Text getAcctSvcrRef() {
        return acctSvcrRef;
    }

    public void setAcctSvcrRef(Max35Text acctSvcrRef) {
        this.acctSvcrRef = acctSvcrRef;
    }


    /**
     * Set of elements used to indicate the type and timing of availability of an amount of money.
     */
    private List<CashBalanceAvailability2> avlbtys = new ArrayList<>(0);

    public List<CashBalanceAvailability2> getAvlbtys() {
        return avlbtys;
    }


    /**
     * Set of elements used to fully identify the type of underlying transaction resulting in the entry.
     */
    private BankTransactionCodeStructure4 bkTxCd;

    public BankTransactionCodeStructure4 getBkTxCd() {
        return bkTxCd;
    }


    /**
     * Indicator that a commission fee has been waivered on the entry.
     */
    private YesNoIndicator comssnWvrInd;

    public YesNoIndicator getComssnWvrInd() {
        return comssnWvrInd;
    }

    public void setComssnWvrInd(YesNoIndicator comssnWvrInd) {
        this.comssnWvrInd = comssnWvrInd;
    }


    /**
     * Indicates whether the entry details are provided through a separate message.
     */
    private MessageIdentification2 addtlInfInd;

    public MessageIdentification2 getAddtlInfInd() {
        return addtlInfInd;
    }

    public void setAddtlInfInd(MessageIdentification2 addtlInfInd) {
        this.addtlInfInd = addtlInfInd;
    }


    /**
     * Amount of money in the cash entry in the original currency prior to currency conversion.
     */
    private AmountAndCurrencyExchange3 amtDtls;

    public AmountAndCurrencyExchange3 getAmtDtls() {
        return amtDtls;
    }

    public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) {
        this.amtDtls = amtDtls;
    }


    /**
     * Set of elements used to provide details on the charges for the entry.
     */
    private List<ChargesInformation6> chrgss = new ArrayList<>(0);

    public List<ChargesInformation6> getChrgss() {
        return chrgss;
    }


    /**
     * Set of elements used to further specify a technical input channel.
     */
    private TechnicalInputChannel1Choice techInptChanl;

    public TechnicalInputChannel1Choice getTechInptChanl() {
        return techInptChanl;
    }

    public void setTechInptChanl(TechnicalInputChannel1Choice techInptChanl) {
        this.techInptChanl = techInptChanl;
    }


    /**
     * Set of elements used to provide details on the interest for the entry.
     */
    private List<TransactionInterest2> intrsts = new ArrayList<>(0);

    public List<TransactionInterest2> getIntrsts() {
        return intrsts;
    }


    /**
     * Set of elements used to provide details on the entry transactions that are contained in the entry.
     */
    private List<EntryDetails1> ntryDtlss = new ArrayList<>(0);

    public List<EntryDetails1> getNtryDtlss() {
        return ntryDtlss;
    }


    /**
     * Further details on the entry.
     */
    private Max500Text addtlNtryInf;

    public Max500Text getAddtlNtryInf() {
        return addtlNtryInf;
    }

    public void setAddtlNtryInf(Max500Text addtlNtryInf) {
        this.addtlNtryInf = addtlNtryInf;
    }


    /**
     * Takes the four members that endElement treats as mandatory, so an entry built this way has
     * every required part before printing.
     */
    public ReportEntry2(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd, EntryStatus2Code sts, BankTransactionCodeStructure4 bkTxCd) {
        super();
        this.amt = amt;
        this.cdtDbtInd = cdtDbtInd;
        this.sts = sts;
        this.bkTxCd = bkTxCd;
    }

    public ReportEntry2() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String raw) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("NtryRef".equals(localName) && parser.allowChild(0)) {
                return this.ntryRef = new Max35Text();
            }
            // Amt, CdtDbtInd, Sts and BkTxCd have no setters; outside the parser they can only be
            // set through the four-argument constructor.
            if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
                return this.amt = new ActiveOrHistoricCurrencyAndAmount();
            }
            // Without a -1 lower bound, CdtDbtInd is accepted only right after the earlier
            // mandatory positions, unlike the optional tags that allow gaps.
            if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {
                return this.cdtDbtInd = new CreditDebitCode();
            }
            if ("RvslInd".equals(localName) && parser.allowChild(3)) {
                return this.rvslInd = new TrueFalseIndicator();
            }
            // Sts may follow position 2 directly, so the optional RvslInd at 3 may be left out.
            if ("Sts".equals(localName) && parser.allowChild(2, 4)) {
                return this.sts = new EntryStatus2Code();
            }
            if ("BookgDt".equals(localName) && parser.allowChild(5)) {
                return this.bookgDt = new DateAndDateTimeChoice();
            }
            // The lower bound 4 means ValDt may follow Sts directly, allowing BookgDt to be
            // absent.
            if ("ValDt".equals(localName) && parser.allowChild(4, 6)) {
                return this.valDt = new DateAndDateTimeChoice();
            }
            if ("AcctSvcrRef".equals(localName) && parser.allowChild(4, 7)) {
                return this.acctSvcrRef = new Max35Text();
            }
            if ("Avlbty".equals(localName) && parser.allowOrIsChild(4, 8)) {
                CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
                this.avlbtys.add(toReturn);
                return toReturn;
            }
            // BkTxCd is position 9, the last mandatory one; the tags after it name 9 as their
            // lower bound so they may come straight after it.
            if ("BkTxCd".equals(localName) && parser.allowChild(4, 9)) {
                return this.bkTxCd = new BankTransactionCodeStructure4();
            }
            // ComssnWvrInd is position 10 with no lower bound given, unlike its optional
            // neighbours that follow from 9.
            if ("ComssnWvrInd".equals(localName) && parser.allowChild(10)) {
                return this.comssnWvrInd = new YesNoIndicator();
            }
            if ("AddtlInfInd".equals(localName) && parser.allowChild(9, 11)) {
                return this.addtlInfInd = new MessageIdentification2();
            }
            if ("AmtDtls".equals(localName) && parser.allowChild(9, 12)) {
                return this.amtDtls = new AmountAndCurrencyExchange3();
            }
            if ("Chrgs".equals(localName) && parser.allowOrIsChild(9, 13)) {
                ChargesInformation6 toReturn = new ChargesInformation6();
                this.chrgss.add(toReturn);
                return toReturn;
            }
            if ("TechInptChanl".equals(localName) && parser.allowChild(9, 14)) {
                return this.techInptChanl = new TechnicalInputChannel1Choice();
            }
            if ("Intrst".equals(localName) && parser.allowOrIsChild(9, 15)) {
                TransactionInterest2 toReturn = new TransactionInterest2();
                this.intrsts.add(toReturn);
                return toReturn;
            }
            if ("NtryDtls".equals(localName) && parser.allowOrIsChild(9, 16)) {
                EntryDetails1 toReturn = new EntryDetails1();
                this.ntryDtlss.add(toReturn);
                return toReturn;
            }
            if ("AddtlNtryInf".equals(localName) && parser.allowChild(9, 17)) {
                return this.addtlNtryInf = new Max500Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Fails the parse if the element ends before position 9 (BkTxCd) has been reached, which
        // also requires the earlier mandatory tags to be present.
        parser.checkLastMandatory(9);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "NtryRef", ntryRef);
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "RvslInd", rvslInd);
        ps.printElement(null, "Sts", sts);
        ps.printElement(null, "BookgDt", bookgDt);
        ps.printElement(null, "ValDt", valDt);
        ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
        ps.printElements(null, "Avlbty", avlbtys);
        ps.printElement(null, "BkTxCd", bkTxCd);
        ps.printElement(null, "ComssnWvrInd", comssnWvrInd);
        ps.printElement(null, "AddtlInfInd", addtlInfInd);
        ps.printElement(null, "AmtDtls", amtDtls);
        ps.printElements(null, "Chrgs", chrgss);
        ps.printElement(null, "TechInptChanl", techInptChanl);
        ps.printElements(null, "Intrst", intrsts);
        ps.printElements(null, "NtryDtls", ntryDtlss);
        ps.printElement(null, "AddtlNtryInf", addtlNtryInf);
    }
}
