/*
 * Holds one report entry of the iso20022 camt05300104 model as an EbicsElement that is both filled
 * from XML and written back out. While parsing, createChild handles each child element: the
 * matching branch creates an empty value object, stores it in its field and returns that same
 * instance to be filled, and repeatable children are appended to a list instead. endElement passes
 * index 9 to a parser check, and printValue writes the fields in the same fixed order in which
 * createChild numbers them.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReportEntry4 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text ntryRef;
    
    public Max35Text getNtryRef() {
        return ntryRef;
    }
    public void setNtryRef(Max35Text ntryRef) {
        this.ntryRef = ntryRef;
    }

    private ActiveOrHistoricCurrencyAndAmount amt;
    
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    private CreditDebitCode cdtDbtInd;
    
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    private TrueFalseIndicator rvslInd;
    
    public TrueFalseIndicator getRvslInd() {
        return rvslInd;
    }
    public void setRvslInd(TrueFalseIndicator rvslInd) {
        this.rvslInd = rvslInd;
    }

    private EntryStatus2Code sts;
    
    public EntryStatus2Code getSts() {
        return sts;
    }

    private DateAndDateTimeChoice bookgDt;
    
    public DateAndDateTimeChoice getBookgDt() {
        return bookgDt;
    }
    public void setBookgDt(DateAndDateTimeChoice bookgDt) {
        this.bookgDt = bookgDt;
    }

    private DateAndDateTimeChoice valDt;
    
    public DateAndDateTimeChoice getValDt() {
        return valDt;
    }
    public void setValDt(DateAndDateTimeChoice valDt) {
        this.valDt = valDt;
    }

    private Max35Text acctSvcrRef;
    
    public Max35Text getAcctSvcrRef() {
        return acctSvcrRef;
    }
    public void setAcctSvcrRef(Max35Text acctSvcrRef) {
        this.acctSvcrRef = acctSvcrRef;
    }

    /**
     * Live list returned as is by getAvlbtys and with no setter, so callers add or remove entries
     * on the returned list; it starts empty, and parsing appends one entry per Avlbty element in
     * document order.
     */
    private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);
    
    public List<CashBalanceAvailability2> getAvlbtys() {
        return avlbtys;
    }

    private BankTransactionCodeStructure4 bkTxCd;
    
    public BankTransactionCodeStructure4 getBkTxCd() {
        return bkTxCd;
    }

    private YesNoIndicator comssnWvrInd;
    
    public YesNoIndicator getComssnWvrInd() {
        return comssnWvrInd;
    }
    public void setComssnWvrInd(YesNoIndicator comssnWvrInd) {
        this.comssnWvrInd = comssnWvrInd;
    }

    private MessageIdentification2 addtlInfInd;
    
    public MessageIdentification2 getAddtlInfInd() {
        return addtlInfInd;
    }
    public void setAddtlInfInd(MessageIdentification2 addtlInfInd) {
        this.addtlInfInd = addtlInfInd;
    }

    private AmountAndCurrencyExchange3 amtDtls;
    
    public AmountAndCurrencyExchange3 getAmtDtls() {
        return amtDtls;
    }
    public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) {
        this.amtDtls = amtDtls;
    }

    private Charges4 chrgs;
    
    public Charges4 getChrgs() {
        return chrgs;
    }
    public void setChrgs(Charges4 chrgs) {
        this.chrgs = chrgs;
    }

    private TechnicalInputChannel1Choice techInptChanl;
    
    public TechnicalInputChannel1Choice getTechInptChanl() {
        return techInptChanl;
    }
    public void setTechInptChanl(TechnicalInputChannel1Choice techInptChanl) {
        this.techInptChanl = techInptChanl;
    }

    private TransactionInterest3 intrst;
    
    public TransactionInterest3 getIntrst() {
        return intrst;
    }
    public void setIntrst(TransactionInterest3 intrst) {
        this.intrst = intrst;
    }

    private CardEntry1 cardTx;
    
    public CardEntry1 getCardTx() {
        return cardTx;
    }
    public void setCardTx(CardEntry1 cardTx) {
        this.cardTx = cardTx;
    }

    /**
     * Works the same way as avlbtys: an empty live list, filled by parsing or by callers through
     * getNtryDtlss.
     */
    private List<EntryDetails3> ntryDtlss = new ArrayList<EntryDetails3>(0);
    
    public List<EntryDetails3> getNtryDtlss() {
        return ntryDtlss;
    }

    private Max500Text addtlNtryInf;
    
    public Max500Text getAddtlNtryInf() {
        return addtlNtryInf;
    }
    public void setAddtlNtryInf(Max500Text addtlNtryInf) {
        this.addtlNtryInf = addtlNtryInf;
    }
    
    /**
     * amt, cdtDbtInd, sts and bkTxCd have getters but no setters, so this constructor and parsing
     * are the only ways to give them values.
     */
    public ReportEntry4(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd, EntryStatus2Code sts, BankTransactionCodeStructure4 bkTxCd) {
        this.amt = amt;
        this.cdtDbtInd = cdtDbtInd;
        this.sts = sts;
        this.bkTxCd = bkTxCd;
    }
    
    /**
     * Leaves every single-valued field null and both lists empty until createChild fills them.
     */
    public ReportEntry4() {
    }

    /**
     * Accepts children only in the parent's namespace, matched by local name, and gives each an
     * index from 0 to 18 in declaration order; any other element yields null. Where two numbers
     * are passed, the first is the index of the nearest earlier child among the four the full
     * constructor takes (Amt 1, CdtDbtInd 2, Sts 4, BkTxCd 9), or -1 if none comes before it. For
     * example, ValDt passes (4, 6) because Sts at 4 is the last of those ahead of it. A child that
     * comes first or directly follows one of them passes only its own index.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("NtryRef".equals(localName) && parser.allowChild(0)) {
                // The assignment inside return keeps the field and the returned object identical,
                // so whatever is later filled into it can be read through getNtryRef; every
                // single-valued branch below relies on this.
                return ntryRef = new Max35Text();
            }
            if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {
                return cdtDbtInd = new CreditDebitCode();
            }
            if ("RvslInd".equals(localName) && parser.allowChild(3)) {
                return rvslInd = new TrueFalseIndicator();
            }
            if ("Sts".equals(localName) && parser.allowChild(2, 4)) {
                return sts = new EntryStatus2Code();
            }
            if ("BookgDt".equals(localName) && parser.allowChild(5)) {
                return bookgDt = new DateAndDateTimeChoice();
            }
            if ("ValDt".equals(localName) && parser.allowChild(4, 6)) {
                return valDt = new DateAndDateTimeChoice();
            }
            if ("AcctSvcrRef".equals(localName) && parser.allowChild(4, 7)) {
                return acctSvcrRef = new Max35Text();
            }
            // Avlbty may repeat, so it is tested with allowOrIsChild, and each match adds a new
            // CashBalanceAvailability2 to the list rather than replacing anything.
            if ("Avlbty".equals(localName) && parser.allowOrIsChild(4, 8)) {
                CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
                avlbtys.add(toReturn);
                return toReturn;
            }
            if ("BkTxCd".equals(localName) && parser.allowChild(4, 9)) {
                return bkTxCd = new BankTransactionCodeStructure4();
            }
            if ("ComssnWvrInd".equals(localName) && parser.allowChild(10)) {
                return comssnWvrInd = new YesNoIndicator();
            }
            if ("AddtlInfInd".equals(localName) && parser.allowChild(9, 11)) {
                return addtlInfInd = new MessageIdentification2();
            }
            if ("AmtDtls".equals(localName) && parser.allowChild(9, 12)) {
                return amtDtls = new AmountAndCurrencyExchange3();
            }
            if ("Chrgs".equals(localName) && parser.allowChild(9, 13)) {
                return chrgs = new Charges4();
            }
            if ("TechInptChanl".equals(localName) && parser.allowChild(9, 14)) {
                return techInptChanl = new TechnicalInputChannel1Choice();
            }
            if ("Intrst".equals(localName) && parser.allowChild(9, 15)) {
                return intrst = new TransactionInterest3();
            }
            if ("CardTx".equals(localName) && parser.allowChild(9, 16)) {
                return cardTx = new CardEntry1();
            }
            // NtryDtls repeats the same way, with 9 (the BkTxCd index) as its first argument.
            if ("NtryDtls".equals(localName) && parser.allowOrIsChild(9, 17)) {
                EntryDetails3 toReturn = new EntryDetails3();
                ntryDtlss.add(toReturn);
                return toReturn;
            }
            if ("AddtlNtryInf".equals(localName) && parser.allowChild(9, 18)) {
                return addtlNtryInf = new Max500Text();
            }
        }
        return null;
    }

    /**
     * 9 is the index BkTxCd has in createChild, the last of the four children the full constructor
     * takes; it is passed to the parser's check when this element closes.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(9);
    }

    /**
     * The output order follows the createChild indexes, from NtryRef to AddtlNtryInf, and lists go
     * through printElements in list order. Reordering these lines changes the XML that is written
     * but not what parsing accepts.
     */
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
        ps.printElement(null, "Chrgs", chrgs);
        ps.printElement(null, "TechInptChanl", techInptChanl);
        ps.printElement(null, "Intrst", intrst);
        ps.printElement(null, "CardTx", cardTx);
        ps.printElements(null, "NtryDtls", ntryDtlss);
        ps.printElement(null, "AddtlNtryInf", addtlNtryInf);
    }

}
