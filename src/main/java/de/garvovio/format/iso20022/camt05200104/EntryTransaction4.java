/*
 * Models one transaction element as a tree of child objects, filled either by hand through the
 * constructors and setters or during SAX parsing. During parsing the parser calls createChild for
 * each child tag, and this class creates the matching object, stores it and returns it for the
 * parser to fill. endElement runs when the element closes, and printValue writes the stored
 * children back out in a fixed order. Single children live in plain fields and repeatable ones in
 * lists that start empty. The last number each branch of createChild hands the parser is that
 * child's position in the print order, from Refs at 0 to SplmtryData at 24.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EntryTransaction4
    extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Set by setRefs or by createChild when a Refs tag is read; if the parser admits a second Refs
     * tag, the new object replaces the earlier one instead of adding to it.
     */
    private de.garvovio.format.iso20022.camt05200104.TransactionReferences3 refs;

    public de.garvovio.format.iso20022.camt05200104.TransactionReferences3 getRefs() {
        return refs;
    }

    public void setRefs(de.garvovio.format.iso20022.camt05200104.TransactionReferences3 value) {
        this.refs = value;
    }

    /**
     * Has a getter but no setter, so only the two-argument constructor or parsing an Amt tag
     * assigns it.
     */
    private de.garvovio.format.iso20022.camt05200104.ActiveOrHistoricCurrencyAndAmount amt;

    public de.garvovio.format.iso20022.camt05200104.ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    /**
     * Like amt, it is assigned only by the two-argument constructor or by parsing a CdtDbtInd tag.
     */
    private de.garvovio.format.iso20022.camt05200104.CreditDebitCode cdtDbtInd;

    public de.garvovio.format.iso20022.camt05200104.CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    private de.garvovio.format.iso20022.camt05200104.AmountAndCurrencyExchange3 amtDtls;

    public de.garvovio.format.iso20022.camt05200104.AmountAndCurrencyExchange3 getAmtDtls() {
        return amtDtls;
    }

    public void setAmtDtls(de.garvovio.format.iso20022.camt05200104.AmountAndCurrencyExchange3 value) {
        this.amtDtls = value;
    }

    /**
     * Starts as an empty list with capacity 0 and has no setter; createChild appends one new
     * object for each Avlbty tag it accepts.
     */
    private java.util.List<de.garvovio.format.iso20022.camt05200104.CashBalanceAvailability2> avlbtys = new java.util.ArrayList<de.garvovio.format.iso20022.camt05200104.CashBalanceAvailability2>(0);

    /**
     * Min occurs: 0
     */
    public java.util.List<de.garvovio.format.iso20022.camt05200104.CashBalanceAvailability2> getAvlbtys() {
        // Returns the field itself, not a copy, so entries a caller adds here are the ones
        // printValue writes; the other list getters below work the same way.
        return avlbtys;
    }

    private de.garvovio.format.iso20022.camt05200104.BankTransactionCodeStructure4 bkTxCd;

    public de.garvovio.format.iso20022.camt05200104.BankTransactionCodeStructure4 getBkTxCd() {
        return bkTxCd;
    }

    public void setBkTxCd(de.garvovio.format.iso20022.camt05200104.BankTransactionCodeStructure4 value) {
        this.bkTxCd = value;
    }

    private de.garvovio.format.iso20022.camt05200104.Charges4 chrgs;

    public de.garvovio.format.iso20022.camt05200104.Charges4 getChrgs() {
        return chrgs;
    }

    public void setChrgs(de.garvovio.format.iso20022.camt05200104.Charges4 value) {
        this.chrgs = value;
    }

    private de.garvovio.format.iso20022.camt05200104.TransactionInterest3 intrst;

    public de.garvovio.format.iso20022.camt05200104.TransactionInterest3 getIntrst() {
        return intrst;
    }

    public void setIntrst(de.garvovio.format.iso20022.camt05200104.TransactionInterest3 value) {
        this.intrst = value;
    }

    private de.garvovio.format.iso20022.camt05200104.TransactionParties3 rltdPties;

    public de.garvovio.format.iso20022.camt05200104.TransactionParties3 getRltdPties() {
        return rltdPties;
    }

    public void setRltdPties(de.garvovio.format.iso20022.camt05200104.TransactionParties3 value) {
        this.rltdPties = value;
    }

    private de.garvovio.format.iso20022.camt05200104.TransactionAgents3 rltdAgts;

    public de.garvovio.format.iso20022.camt05200104.TransactionAgents3 getRltdAgts() {
        return rltdAgts;
    }

    public void setRltdAgts(de.garvovio.format.iso20022.camt05200104.TransactionAgents3 value) {
        this.rltdAgts = value;
    }

    private de.garvovio.format.iso20022.camt05200104.Purpose2Choice purp;

    public de.garvovio.format.iso20022.camt05200104.Purpose2Choice getPurp() {
        return purp;
    }

    public void setPurp(de.garvovio.format.iso20022.camt05200104.Purpose2Choice value) {
        this.purp = value;
    }

    /**
     * Filled the same way as avlbtys: one appended object per accepted RltdRmtInf tag, and
     * reachable for callers only through its getter.
     */
    private java.util.List<de.garvovio.format.iso20022.camt05200104.RemittanceLocation2> rltdRmtInfs = new java.util.ArrayList<de.garvovio.format.iso20022.camt05200104.RemittanceLocation2>(0);

    /**
     * Min occurs: 0
     */
    public java.util.List<de.garvovio.format.iso20022.camt05200104.RemittanceLocation2> getRltdRmtInfs() {
        return rltdRmtInfs;
    }

    private de.garvovio.format.iso20022.camt05200104.RemittanceInformation7 rmtInf;

    public de.garvovio.format.iso20022.camt05200104.RemittanceInformation7 getRmtInf() {
        return rmtInf;
    }

    public void setRmtInf(de.garvovio.format.iso20022.camt05200104.RemittanceInformation7 value) {
        this.rmtInf = value;
    }

    private de.garvovio.format.iso20022.camt05200104.TransactionDates2 rltdDts;

    public de.garvovio.format.iso20022.camt05200104.TransactionDates2 getRltdDts() {
        return rltdDts;
    }

    public void setRltdDts(de.garvovio.format.iso20022.camt05200104.TransactionDates2 value) {
        this.rltdDts = value;
    }

    private de.garvovio.format.iso20022.camt05200104.TransactionPrice3Choice rltdPric;

    public de.garvovio.format.iso20022.camt05200104.TransactionPrice3Choice getRltdPric() {
        return rltdPric;
    }

    public void setRltdPric(de.garvovio.format.iso20022.camt05200104.TransactionPrice3Choice value) {
        this.rltdPric = value;
    }

    /**
     * Collects one object per accepted RltdQties tag; the doubled "s" in the name stays as it is,
     * and the tag name is RltdQties.
     */
    private java.util.List<de.garvovio.format.iso20022.camt05200104.TransactionQuantities2Choice> rltdQtiess = new java.util.ArrayList<de.garvovio.format.iso20022.camt05200104.TransactionQuantities2Choice>(0);

    /**
     * Min occurs: 0
     */
    public java.util.List<de.garvovio.format.iso20022.camt05200104.TransactionQuantities2Choice> getRltdQtiess() {
        return rltdQtiess;
    }

    private de.garvovio.format.iso20022.camt05200104.SecurityIdentification14 finInstrmId;

    public de.garvovio.format.iso20022.camt05200104.SecurityIdentification14 getFinInstrmId() {
        return finInstrmId;
    }

    public void setFinInstrmId(de.garvovio.format.iso20022.camt05200104.SecurityIdentification14 value) {
        this.finInstrmId = value;
    }

    private de.garvovio.format.iso20022.camt05200104.TaxInformation3 tax;

    public de.garvovio.format.iso20022.camt05200104.TaxInformation3 getTax() {
        return tax;
    }

    public void setTax(de.garvovio.format.iso20022.camt05200104.TaxInformation3 value) {
        this.tax = value;
    }

    private de.garvovio.format.iso20022.camt05200104.PaymentReturnReason2 rtrInf;

    public de.garvovio.format.iso20022.camt05200104.PaymentReturnReason2 getRtrInf() {
        return rtrInf;
    }

    public void setRtrInf(de.garvovio.format.iso20022.camt05200104.PaymentReturnReason2 value) {
        this.rtrInf = value;
    }

    private de.garvovio.format.iso20022.camt05200104.CorporateAction9 corpActn;

    public de.garvovio.format.iso20022.camt05200104.CorporateAction9 getCorpActn() {
        return corpActn;
    }

    public void setCorpActn(de.garvovio.format.iso20022.camt05200104.CorporateAction9 value) {
        this.corpActn = value;
    }

    private de.garvovio.format.iso20022.camt05200104.SecuritiesAccount13 sfkpgAcct;

    public de.garvovio.format.iso20022.camt05200104.SecuritiesAccount13 getSfkpgAcct() {
        return sfkpgAcct;
    }

    public void setSfkpgAcct(de.garvovio.format.iso20022.camt05200104.SecuritiesAccount13 value) {
        this.sfkpgAcct = value;
    }

    /**
     * Grows by one CashDeposit1 for each accepted CshDpst tag and stays empty when none appear.
     */
    private java.util.List<de.garvovio.format.iso20022.camt05200104.CashDeposit1> cshDpsts = new java.util.ArrayList<de.garvovio.format.iso20022.camt05200104.CashDeposit1>(0);

    /**
     * Min occurs: 0
     */
    public java.util.List<de.garvovio.format.iso20022.camt05200104.CashDeposit1> getCshDpsts() {
        return cshDpsts;
    }

    private de.garvovio.format.iso20022.camt05200104.CardTransaction1 cardTx;

    public de.garvovio.format.iso20022.camt05200104.CardTransaction1 getCardTx() {
        return cardTx;
    }

    public void setCardTx(de.garvovio.format.iso20022.camt05200104.CardTransaction1 value) {
        this.cardTx = value;
    }

    private de.garvovio.format.iso20022.camt05200104.Max500Text addtlTxInf;

    public de.garvovio.format.iso20022.camt05200104.Max500Text getAddtlTxInf() {
        return addtlTxInf;
    }

    public void setAddtlTxInf(de.garvovio.format.iso20022.camt05200104.Max500Text value) {
        this.addtlTxInf = value;
    }

    /**
     * Holds every accepted SplmtryData tag in document order; it is the last child both when
     * parsing and when printing.
     */
    private java.util.List<de.garvovio.format.iso20022.camt05200104.SupplementaryData1> splmtryDatas = new java.util.ArrayList<de.garvovio.format.iso20022.camt05200104.SupplementaryData1>(0);

    /**
     * Min occurs: 0
     */
    public java.util.List<de.garvovio.format.iso20022.camt05200104.SupplementaryData1> getSplmtryDatas() {
        return splmtryDatas;
    }

    /**
     * Sets only amt and cdtDbtInd; every other single child stays null and every list stays empty
     * until a setter, a list getter or parsing fills it.
     */
    public EntryTransaction4(
        de.garvovio.format.iso20022.camt05200104.ActiveOrHistoricCurrencyAndAmount amt,
        de.garvovio.format.iso20022.camt05200104.CreditDebitCode cdtDbtInd) {

        this.amt = amt;
        this.cdtDbtInd = cdtDbtInd;
    }

    /**
     * Leaves amt and cdtDbtInd null; they are filled only once Amt and CdtDbtInd tags are parsed.
     */
    public EntryTransaction4() {
    }

    /**
     * Compares the tag's local name with each child name in turn, each guarded by a parser check
     * that receives the child's print position. On a match it creates a fresh child with its
     * no-argument constructor and stores it, overwriting a single field or appending to a list. It
     * then returns the child so the parser fills it next. The result is null when the namespace
     * check fails or no branch matches.
     */
    @Override
    protected EbicsElement createChild(
        ElementParser parser,
        String uri,
        String localName,
        String qName)
        throws SAXException {

        // Child names are compared only when the parser's isParentUri check passes for the tag's
        // namespace; otherwise the method goes straight to null.
        if (parser.isParentUri(uri)) {

            // Refs is the only child whose check gets a single argument, 0, its position first in
            // the print order.
            if ("Refs".equals(localName) && parser.allowChild(0)) {

                refs = new de.garvovio.format.iso20022.camt05200104.TransactionReferences3();
                return refs;
            }

            // Amt passes -1 alongside its own position 1, whereas every child after CdtDbtInd
            // passes 2 before its own position.
            if ("Amt".equals(localName) && parser.allowChild(-1,1)) {

                amt = new de.garvovio.format.iso20022.camt05200104.ActiveOrHistoricCurrencyAndAmount();
                return amt;
            }

            // CdtDbtInd sits at position 2, the number every later child passes as its first
            // argument and the one endElement hands to checkLastMandatory.
            if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {

                cdtDbtInd = new de.garvovio.format.iso20022.camt05200104.CreditDebitCode();
                return cdtDbtInd;
            }

            if ("AmtDtls".equals(localName) && parser.allowChild(3)) {

                amtDtls = new de.garvovio.format.iso20022.camt05200104.AmountAndCurrencyExchange3();
                return amtDtls;
            }

            // Repeatable children go through allowOrIsChild instead of allowChild and append a new
            // object each time, so three Avlbty tags yield a list of three.
            if ("Avlbty".equals(localName) && parser.allowOrIsChild(2,4)) {

                de.garvovio.format.iso20022.camt05200104.CashBalanceAvailability2 toReturn = new de.garvovio.format.iso20022.camt05200104.CashBalanceAvailability2();
                avlbtys.add(toReturn);
                return toReturn;
            }

            if ("BkTxCd".equals(localName) && parser.allowChild(2,5)) {

                bkTxCd = new de.garvovio.format.iso20022.camt05200104.BankTransactionCodeStructure4();
                return bkTxCd;
            }

            if ("Chrgs".equals(localName) && parser.allowChild(2,6)) {

                chrgs = new de.garvovio.format.iso20022.camt05200104.Charges4();
                return chrgs;
            }

            if ("Intrst".equals(localName) && parser.allowChild(2,7)) {

                intrst = new de.garvovio.format.iso20022.camt05200104.TransactionInterest3();
                return intrst;
            }

            if ("RltdPties".equals(localName) && parser.allowChild(2,8)) {

                rltdPties = new de.garvovio.format.iso20022.camt05200104.TransactionParties3();
                return rltdPties;
            }

            if ("RltdAgts".equals(localName) && parser.allowChild(2,9)) {

                rltdAgts = new de.garvovio.format.iso20022.camt05200104.TransactionAgents3();
                return rltdAgts;
            }

            if ("Purp".equals(localName) && parser.allowChild(2,10)) {

                purp = new de.garvovio.format.iso20022.camt05200104.Purpose2Choice();
                return purp;
            }

            // Appended like Avlbty, at position 11 between Purp at 10 and RmtInf at 12.
            if ("RltdRmtInf".equals(localName) && parser.allowOrIsChild(2,11)) {

                de.garvovio.format.iso20022.camt05200104.RemittanceLocation2 toReturn = new de.garvovio.format.iso20022.camt05200104.RemittanceLocation2();
                rltdRmtInfs.add(toReturn);
                return toReturn;
            }

            if ("RmtInf".equals(localName) && parser.allowChild(2,12)) {

                rmtInf = new de.garvovio.format.iso20022.camt05200104.RemittanceInformation7();
                return rmtInf;
            }

            if ("RltdDts".equals(localName) && parser.allowChild(2,13)) {

                rltdDts = new de.garvovio.format.iso20022.camt05200104.TransactionDates2();
                return rltdDts;
            }

            if ("RltdPric".equals(localName) && parser.allowChild(2,14)) {

                rltdPric = new de.garvovio.format.iso20022.camt05200104.TransactionPrice3Choice();
                return rltdPric;
            }

            // The tag is RltdQties while the list field is rltdQtiess; a match appends a new
            // TransactionQuantities2Choice.
            if ("RltdQties".equals(localName) && parser.allowOrIsChild(2,15)) {

                de.garvovio.format.iso20022.camt05200104.TransactionQuantities2Choice toReturn = new de.garvovio.format.iso20022.camt05200104.TransactionQuantities2Choice();
                rltdQtiess.add(toReturn);
                return toReturn;
            }

            if ("FinInstrmId".equals(localName) && parser.allowChild(2,16)) {

                finInstrmId = new de.garvovio.format.iso20022.camt05200104.SecurityIdentification14();
                return finInstrmId;
            }

            if ("Tax".equals(localName) && parser.allowChild(2,17)) {

                tax = new de.garvovio.format.iso20022.camt05200104.TaxInformation3();
                return tax;
            }

            if ("RtrInf".equals(localName) && parser.allowChild(2,18)) {

                rtrInf = new de.garvovio.format.iso20022.camt05200104.PaymentReturnReason2();
                return rtrInf;
            }

            if ("CorpActn".equals(localName) && parser.allowChild(2,19)) {

                corpActn = new de.garvovio.format.iso20022.camt05200104.CorporateAction9();
                return corpActn;
            }

            if ("SfkpgAcct".equals(localName) && parser.allowChild(2,20)) {

                sfkpgAcct = new de.garvovio.format.iso20022.camt05200104.SecuritiesAccount13();
                return sfkpgAcct;
            }

            // Another list child: each accepted CshDpst tag adds a new CashDeposit1 at the end of
            // cshDpsts.
            if ("CshDpst".equals(localName) && parser.allowOrIsChild(2,21)) {

                de.garvovio.format.iso20022.camt05200104.CashDeposit1 toReturn = new de.garvovio.format.iso20022.camt05200104.CashDeposit1();
                cshDpsts.add(toReturn);
                return toReturn;
            }

            if ("CardTx".equals(localName) && parser.allowChild(2,22)) {

                cardTx = new de.garvovio.format.iso20022.camt05200104.CardTransaction1();
                return cardTx;
            }

            if ("AddtlTxInf".equals(localName) && parser.allowChild(2,23)) {

                addtlTxInf = new de.garvovio.format.iso20022.camt05200104.Max500Text();
                return addtlTxInf;
            }

            // Last branch, position 24; any name not matched by this point leaves the method with
            // null.
            if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2,24)) {

                de.garvovio.format.iso20022.camt05200104.SupplementaryData1 toReturn = new de.garvovio.format.iso20022.camt05200104.SupplementaryData1();
                splmtryDatas.add(toReturn);
                return toReturn;
            }

        }
        // Reached for a foreign namespace or an unknown or rejected tag; no child object is
        // created or stored in that case.
        return null;
    }

    /**
     * Runs once this element closes and passes 2, the print position of CdtDbtInd, the last of the
     * two children the two-argument constructor takes.
     */
    @Override
    protected void endElement(ElementParser parser)
        throws SAXException {

        parser.checkLastMandatory(2);
    }

    /**
     * Writes the children in print positions 0 to 24, the same numbers createChild passes to the
     * parser, so adding or moving a child means changing both places together. Lists go through
     * printElements, which gets the whole list.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {

        // Every call passes null as its first argument, and unset fields are passed as null like
        // set ones, since this method makes no null check of its own.
        ps.printElement(null, "Refs", refs);
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "AmtDtls", amtDtls);
        ps.printElements(null, "Avlbty", avlbtys);
        ps.printElement(null, "BkTxCd", bkTxCd);
        ps.printElement(null, "Chrgs", chrgs);
        ps.printElement(null, "Intrst", intrst);
        ps.printElement(null, "RltdPties", rltdPties);
        ps.printElement(null, "RltdAgts", rltdAgts);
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
