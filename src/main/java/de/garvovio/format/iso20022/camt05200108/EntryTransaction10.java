package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Java class for EntryTransaction10 complex type.
 */
public class EntryTransaction10 extends EbicsElement {

   private static final long serialVersionUID=1L;

    /** get the value of optional element Refs. */
    public TransactionReferences6 getRefs() {
        return refs;
    }

    /** set a value for optional element Refs. */
    public void setRefs(TransactionReferences6 refs) {
        this.refs=refs;
    }

    private TransactionReferences6 refs;

    /** get the value of optional element Amt. */
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    /** set a value for optional element Amt. */
    public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt=amt;
    }

    private ActiveOrHistoricCurrencyAndAmount amt;

    /** get the value of optional element CdtDbtInd. */
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    /** set a value for optional element CdtDbtInd. */
    public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
        this.cdtDbtInd=cdtDbtInd;
    }

    private CreditDebitCode cdtDbtInd;

    /** get the value of optional element AmtDtls. */
    public AmountAndCurrencyExchange3 getAmtDtls() {
        return amtDtls;
    }

    /** set a value for optional element AmtDtls. */
    public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) {
        this.amtDtls=amtDtls;
    }

    private AmountAndCurrencyExchange3 amtDtls;

    /** get list of element Avlbty. */
    public List<CashAvailability1> getAvlbtys() {
        return avlbtys;
    }

    /**
     * The list starts empty and has no setter. Callers add entries through the returned list, and
     * the parser appends to it directly.
     */
    private List<CashAvailability1> avlbtys=new ArrayList<CashAvailability1>(0);

    /** get the value of optional element BkTxCd. */
    public BankTransactionCodeStructure4 getBkTxCd() {
        return bkTxCd;
    }

    /** set a value for optional element BkTxCd. */
    public void setBkTxCd(BankTransactionCodeStructure4 bkTxCd) {
        this.bkTxCd=bkTxCd;
    }

    private BankTransactionCodeStructure4 bkTxCd;

    /** get the value of optional element Chrgs. */
    public Charges6 getChrgs() {
        return chrgs;
    }

    /** set a value for optional element Chrgs. */
    public void setChrgs(Charges6 chrgs) {
        this.chrgs=chrgs;
    }

    private Charges6 chrgs;

    /** get the value of optional element Intrst. */
    public TransactionInterest4 getIntrst() {
        return intrst;
    }

    /** set a value for optional element Intrst. */
    public void setIntrst(TransactionInterest4 intrst) {
        this.intrst=intrst;
    }

    private TransactionInterest4 intrst;

    /** get the value of optional element RltdPties. */
    public TransactionParties6 getRltdPties() {
        return rltdPties;
    }

    /** set a value for optional element RltdPties. */
    public void setRltdPties(TransactionParties6 rltdPties) {
        this.rltdPties=rltdPties;
    }

    private TransactionParties6 rltdPties;

    /** get the value of optional element RltdAgts. */
    public TransactionAgents5 getRltdAgts() {
        return rltdAgts;
    }

    /** set a value for optional element RltdAgts. */
    public void setRltdAgts(TransactionAgents5 rltdAgts) {
        this.rltdAgts=rltdAgts;
    }

    private TransactionAgents5 rltdAgts;

    /** get the value of optional element LclInstrm. */
    public LocalInstrument2Choice getLclInstrm() {
        return lclInstrm;
    }

    /** set a value for optional element LclInstrm. */
    public void setLclInstrm(LocalInstrument2Choice lclInstrm) {
        this.lclInstrm=lclInstrm;
    }

    private LocalInstrument2Choice lclInstrm;

    /** get the value of optional element Purp. */
    public Purpose2Choice getPurp() {
        return purp;
    }

    /** set a value for optional element Purp. */
    public void setPurp(Purpose2Choice purp) {
        this.purp=purp;
    }

    private Purpose2Choice purp;

    /** get list of element RltdRmtInf. */
    public List<RemittanceLocation7> getRltdRmtInfs() {
        return rltdRmtInfs;
    }

    /**
     * Like avlbtys, this list starts empty, is filled only through the getter or by the parser,
     * and keeps document order.
     */
    private List<RemittanceLocation7> rltdRmtInfs=new ArrayList<RemittanceLocation7>(0);

    /** get the value of optional element RmtInf. */
    public RemittanceInformation16 getRmtInf() {
        return rmtInf;
    }

    /** set a value for optional element RmtInf. */
    public void setRmtInf(RemittanceInformation16 rmtInf) {
        this.rmtInf=rmtInf;
    }

    private RemittanceInformation16 rmtInf;

    /** get the value of optional element RltdDts. */
    public TransactionDates3 getRltdDts() {
        return rltdDts;
    }

    /** set a value for optional element RltdDts. */
    public void setRltdDts(TransactionDates3 rltdDts) {
        this.rltdDts=rltdDts;
    }

    private TransactionDates3 rltdDts;

    /** get the value of optional element RltdPric. */
    public TransactionPrice4Choice getRltdPric() {
        return rltdPric;
    }

    /** set a value for optional element RltdPric. */
    public void setRltdPric(TransactionPrice4Choice rltdPric) {
        this.rltdPric=rltdPric;
    }

    private TransactionPrice4Choice rltdPric;

    /** get list of element RltdQties. */
    public List<TransactionQuantities3Choice> getRltdQtiess() {
        return rltdQtiess;
    }

    /**
     * The plural-looking name comes from adding an s to the element name RltdQties. The list
     * starts empty and keeps document order.
     */
    private List<TransactionQuantities3Choice> rltdQtiess=new ArrayList<TransactionQuantities3Choice>(0);

    /** get the value of optional element FinInstrmId. */
    public SecurityIdentification19 getFinInstrmId() {
        return finInstrmId;
    }

    /** set a value for optional element FinInstrmId. */
    public void setFinInstrmId(SecurityIdentification19 finInstrmId) {
        this.finInstrmId=finInstrmId;
    }

    private SecurityIdentification19 finInstrmId;

    /** get the value of optional element Tax. */
    public TaxInformation8 getTax() {
        return tax;
    }

    /** set a value for optional element Tax. */
    public void setTax(TaxInformation8 tax) {
        this.tax=tax;
    }

    private TaxInformation8 tax;

    /** get the value of optional element RtrInf. */
    public PaymentReturnReason5 getRtrInf() {
        return rtrInf;
    }

    /** set a value for optional element RtrInf. */
    public void setRtrInf(PaymentReturnReason5 rtrInf) {
        this.rtrInf=rtrInf;
    }

    private PaymentReturnReason5 rtrInf;

    /** get the value of optional element CorpActn. */
    public CorporateAction9 getCorpActn() {
        return corpActn;
    }

    /** set a value for optional element CorpActn. */
    public void setCorpActn(CorporateAction9 corpActn) {
        this.corpActn=corpActn;
    }

    private CorporateAction9 corpActn;

    /** get the value of optional element SfkpgAcct. */
    public SecuritiesAccount19 getSfkpgAcct() {
        return sfkpgAcct;
    }

    /** set a value for optional element SfkpgAcct. */
    public void setSfkpgAcct(SecuritiesAccount19 sfkpgAcct) {
        this.sfkpgAcct=sfkpgAcct;
    }

    private SecuritiesAccount19 sfkpgAcct;

    /** get list of element CshDpst. */
    public List<CashDeposit1> getCshDpsts() {
        return cshDpsts;
    }

    /**
     * The list starts empty and collects one CashDeposit1 per CshDpst element, in document order.
     */
    private List<CashDeposit1> cshDpsts=new ArrayList<CashDeposit1>(0);

    /** get the value of optional element CardTx. */
    public CardTransaction17 getCardTx() {
        return cardTx;
    }

    /** set a value for optional element CardTx. */
    public void setCardTx(CardTransaction17 cardTx) {
        this.cardTx=cardTx;
    }

    private CardTransaction17 cardTx;

    /** get the value of optional element AddtlTxInf. */
    public Max500Text getAddtlTxInf() {
        return addtlTxInf;
    }

    /** set a value for optional element AddtlTxInf. */
    public void setAddtlTxInf(Max500Text addtlTxInf) {
        this.addtlTxInf=addtlTxInf;
    }

    private Max500Text addtlTxInf;

    /** get list of element SplmtryData. */
    public List<SupplementaryData1> getSplmtryDatas() {
        return splmtryDatas;
    }

    /**
     * The list starts empty and collects one SupplementaryData1 per SplmtryData element, in
     * document order.
     */
    private List<SupplementaryData1> splmtryDatas=new ArrayList<SupplementaryData1>(0);

    /**
     * Builds the child object for each recognised element in this element's own namespace. The
     * second argument to allowChild and allowOrIsChild is the element's position in the sequence,
     * from 0 for Refs up to 25 for SplmtryData. Renumbering or reordering these branches changes
     * which orders of input are accepted.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Refs".equals(localName)) {
                // Refs is the first element of the sequence, so it is checked with position 0
                // alone.
                if (parser.allowChild(0)) {
                    // A second Refs that gets past allowChild replaces the earlier object, so only
                    // the last one is kept. The same holds for every single-valued branch below.
                    return refs=new TransactionReferences6();
                }
            } else if ("Amt".equals(localName)) {
                // From here on every check passes -1 as well as the position. Refs is optional, so
                // Amt may come straight after the start.
                if (parser.allowChild(-1, 1)) {
                    return amt=new ActiveOrHistoricCurrencyAndAmount();
                }
            } else if ("CdtDbtInd".equals(localName)) {
                if (parser.allowChild(-1, 2)) {
                    return cdtDbtInd=new CreditDebitCode();
                }
            } else if ("AmtDtls".equals(localName)) {
                if (parser.allowChild(-1, 3)) {
                    return amtDtls=new AmountAndCurrencyExchange3();
                }
            } else if ("Avlbty".equals(localName)) {
                // allowOrIsChild is used for the repeating elements, where a second element of the
                // same name at the same position must also be accepted. Each Avlbty becomes a new
                // entry appended to the list, in document order.
                if (parser.allowOrIsChild(-1, 4)) {
                    CashAvailability1 toReturn=new CashAvailability1();
                    avlbtys.add(toReturn);
                    return toReturn;
                }
            } else if ("BkTxCd".equals(localName)) {
                if (parser.allowChild(-1, 5)) {
                    return bkTxCd=new BankTransactionCodeStructure4();
                }
            } else if ("Chrgs".equals(localName)) {
                if (parser.allowChild(-1, 6)) {
                    return chrgs=new Charges6();
                }
            } else if ("Intrst".equals(localName)) {
                if (parser.allowChild(-1, 7)) {
                    return intrst=new TransactionInterest4();
                }
            } else if ("RltdPties".equals(localName)) {
                if (parser.allowChild(-1, 8)) {
                    return rltdPties=new TransactionParties6();
                }
            } else if ("RltdAgts".equals(localName)) {
                if (parser.allowChild(-1, 9)) {
                    return rltdAgts=new TransactionAgents5();
                }
            } else if ("LclInstrm".equals(localName)) {
                if (parser.allowChild(-1, 10)) {
                    return lclInstrm=new LocalInstrument2Choice();
                }
            } else if ("Purp".equals(localName)) {
                if (parser.allowChild(-1, 11)) {
                    return purp=new Purpose2Choice();
                }
            } else if ("RltdRmtInf".equals(localName)) {
                if (parser.allowOrIsChild(-1, 12)) {
                    RemittanceLocation7 toReturn=new RemittanceLocation7();
                    rltdRmtInfs.add(toReturn);
                    return toReturn;
                }
            } else if ("RmtInf".equals(localName)) {
                if (parser.allowChild(-1, 13)) {
                    return rmtInf=new RemittanceInformation16();
                }
            } else if ("RltdDts".equals(localName)) {
                if (parser.allowChild(-1, 14)) {
                    return rltdDts=new TransactionDates3();
                }
            } else if ("RltdPric".equals(localName)) {
                if (parser.allowChild(-1, 15)) {
                    return rltdPric=new TransactionPrice4Choice();
                }
            } else if ("RltdQties".equals(localName)) {
                if (parser.allowOrIsChild(-1, 16)) {
                    TransactionQuantities3Choice toReturn=new TransactionQuantities3Choice();
                    rltdQtiess.add(toReturn);
                    return toReturn;
                }
            } else if ("FinInstrmId".equals(localName)) {
                if (parser.allowChild(-1, 17)) {
                    return finInstrmId=new SecurityIdentification19();
                }
            } else if ("Tax".equals(localName)) {
                if (parser.allowChild(-1, 18)) {
                    return tax=new TaxInformation8();
                }
            } else if ("RtrInf".equals(localName)) {
                if (parser.allowChild(-1, 19)) {
                    return rtrInf=new PaymentReturnReason5();
                }
            } else if ("CorpActn".equals(localName)) {
                if (parser.allowChild(-1, 20)) {
                    return corpActn=new CorporateAction9();
                }
            } else if ("SfkpgAcct".equals(localName)) {
                if (parser.allowChild(-1, 21)) {
                    return sfkpgAcct=new SecuritiesAccount19();
                }
            } else if ("CshDpst".equals(localName)) {
                if (parser.allowOrIsChild(-1, 22)) {
                    CashDeposit1 toReturn=new CashDeposit1();
                    cshDpsts.add(toReturn);
                    return toReturn;
                }
            } else if ("CardTx".equals(localName)) {
                if (parser.allowChild(-1, 23)) {
                    return cardTx=new CardTransaction17();
                }
            } else if ("AddtlTxInf".equals(localName)) {
                if (parser.allowChild(-1, 24)) {
                    return addtlTxInf=new Max500Text();
                }
            } else if ("SplmtryData".equals(localName)) {
                if (parser.allowOrIsChild(-1, 25)) {
                    SupplementaryData1 toReturn=new SupplementaryData1();
                    splmtryDatas.add(toReturn);
                    return toReturn;
                }
            }
        }
        // Elements from another namespace, unknown names, and elements out of sequence all fall
        // through to null. What the parser does with a null child is decided by the caller.
        return null;
    }

    /**
     * Writes the children in the same order as the sequence positions in createChild, so that
     * printed output parses back in. Keep the two methods in step when adding a field.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Refs", refs);
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "AmtDtls", amtDtls);
        // printElements writes one Avlbty element for each list entry, and an empty list writes
        // nothing.
        ps.printElements(null, "Avlbty", avlbtys);
        ps.printElement(null, "BkTxCd", bkTxCd);
        ps.printElement(null, "Chrgs", chrgs);
        ps.printElement(null, "Intrst", intrst);
        ps.printElement(null, "RltdPties", rltdPties);
        ps.printElement(null, "RltdAgts", rltdAgts);
        ps.printElement(null, "LclInstrm", lclInstrm);
        ps.printElement(null, "Purp", purp);
        ps.printElements(null, "RltdRmtInf", rltdRmtInfs);
        ps.printElement(null, "RmtInf", rmtInf);
        ps.printElement(null, "RltdDts", rltdDts);
        ps.printElement(null, "RltdPric", rltdPric);
        ps.printElements(null, "RltdQties", rltdQtiess);
        ps.printElement(null, "FinInstrmId", finInstrmId);
        ps.printElement(null, "Tax", tax);
        ps.printElement(null, "RtrInf", rtrInf);
        ps.printElement(null, "CorpActn", corpActn);
        ps.printElement(null, "SfkpgAcct", sfkpgAcct);
        ps.printElements(null, "CshDpst", cshDpsts);
        ps.printElement(null, "CardTx", cardTx);
        ps.printElement(null, "AddtlTxInf", addtlTxInf);
        ps.printElements(null, "SplmtryData", splmtryDatas);
    }

}
