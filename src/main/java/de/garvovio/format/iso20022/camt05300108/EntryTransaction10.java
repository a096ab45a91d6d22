/*
 * Describes one transaction inside entry details, covering references, amount, debit or credit
 * marker, availability, charges, parties, remittance, securities, card and tax data. createChild
 * maps each local name to a field or list plus a position, and printValue writes them in that same
 * order. The position passed to the parser therefore lines up with the print order, from Refs at 0
 * to SplmtryData at 25. Single children are stored by assignment, and repeating children are
 * appended to lists that start empty. With no endElement override, closing the element checks no
 * mandatory child.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryTransaction10 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Slot 0 in both createChild and printValue. This first child alone is admitted with the
	 * single-argument allowChild(0), while the rest pass -1 together with their position.
	 */
	private TransactionReferences6 refs;
	public TransactionReferences6 getRefs() { return refs; }
	public void setRefs(TransactionReferences6 refs) { this.refs = refs; }
	
	/**
	 * Position 1, followed directly by CdtDbtInd at position 2 in both methods.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
	public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) { this.amt = amt; }
	
	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }
	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) { this.cdtDbtInd = cdtDbtInd; }
	
	private AmountAndCurrencyExchange3 amtDtls;
	public AmountAndCurrencyExchange3 getAmtDtls() { return amtDtls; }
	public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) { this.amtDtls = amtDtls; }
	
	/**
	 * Like every list field in this class, it starts with capacity 0 and has no setter, and its
	 * getter returns the list itself, so building output means adding to that list.
	 */
	private List<CashAvailability1> avlbtys = new ArrayList<CashAvailability1>(0);
	public List<CashAvailability1> getAvlbtys() { return avlbtys; }
	
	private BankTransactionCodeStructure4 bkTxCd;
	public BankTransactionCodeStructure4 getBkTxCd() { return bkTxCd; }
	public void setBkTxCd(BankTransactionCodeStructure4 bkTxCd) { this.bkTxCd = bkTxCd; }
	
	/**
	 * Positions 6 to 11 run Chrgs, Intrst, RltdPties, RltdAgts, LclInstrm and Purp, in that order
	 * in both methods.
	 */
	private Charges6 chrgs;
	public Charges6 getChrgs() { return chrgs; }
	public void setChrgs(Charges6 chrgs) { this.chrgs = chrgs; }
	
	private TransactionInterest4 intrst;
	public TransactionInterest4 getIntrst() { return intrst; }
	public void setIntrst(TransactionInterest4 intrst) { this.intrst = intrst; }
	
	private TransactionParties6 rltdPties;
	public TransactionParties6 getRltdPties() { return rltdPties; }
	public void setRltdPties(TransactionParties6 rltdPties) { this.rltdPties = rltdPties; }
	
	private TransactionAgents5 rltdAgts;
	public TransactionAgents5 getRltdAgts() { return rltdAgts; }
	public void setRltdAgts(TransactionAgents5 rltdAgts) { this.rltdAgts = rltdAgts; }
	
	private LocalInstrument2Choice lclInstrm;
	public LocalInstrument2Choice getLclInstrm() { return lclInstrm; }
	public void setLclInstrm(LocalInstrument2Choice lclInstrm) { this.lclInstrm = lclInstrm; }
	
	private Purpose2Choice purp;
	public Purpose2Choice getPurp() { return purp; }
	public void setPurp(Purpose2Choice purp) { this.purp = purp; }
	
	/**
	 * Repeating remittance locations take position 12 and are printed under "RltdRmtInf" between
	 * Purp and RmtInf.
	 */
	private List<RemittanceLocation7> rltdRmtInfs = new ArrayList<RemittanceLocation7>(0);
	public List<RemittanceLocation7> getRltdRmtInfs() { return rltdRmtInfs; }
	
	private RemittanceInformation16 rmtInf;
	public RemittanceInformation16 getRmtInf() { return rmtInf; }
	public void setRmtInf(RemittanceInformation16 rmtInf) { this.rmtInf = rmtInf; }
	
	private TransactionDates3 rltdDts;
	public TransactionDates3 getRltdDts() { return rltdDts; }
	public void setRltdDts(TransactionDates3 rltdDts) { this.rltdDts = rltdDts; }
	
	private TransactionPrice4Choice rltdPric;
	public TransactionPrice4Choice getRltdPric() { return rltdPric; }
	public void setRltdPric(TransactionPrice4Choice rltdPric) { this.rltdPric = rltdPric; }
	
	/**
	 * Repeating quantities take position 16; the field name doubles the plural, while the element
	 * name read and written is "RltdQties".
	 */
	private List<TransactionQuantities3Choice> rltdQtiess = new ArrayList<TransactionQuantities3Choice>(0);
	public List<TransactionQuantities3Choice> getRltdQtiess() { return rltdQtiess; }
	
	/**
	 * Positions 17 to 21 cover FinInstrmId, Tax, RtrInf, CorpActn and SfkpgAcct, in that order in
	 * both methods.
	 */
	private SecurityIdentification19 finInstrmId;
	public SecurityIdentification19 getFinInstrmId() { return finInstrmId; }
	public void setFinInstrmId(SecurityIdentification19 finInstrmId) { this.finInstrmId = finInstrmId; }
	
	private TaxInformation8 tax;
	public TaxInformation8 getTax() { return tax; }
	public void setTax(TaxInformation8 tax) { this.tax = tax; }
	
	private PaymentReturnReason5 rtrInf;
	public PaymentReturnReason5 getRtrInf() { return rtrInf; }
	public void setRtrInf(PaymentReturnReason5 rtrInf) { this.rtrInf = rtrInf; }
	
	private CorporateAction9 corpActn;
	public CorporateAction9 getCorpActn() { return corpActn; }
	public void setCorpActn(CorporateAction9 corpActn) { this.corpActn = corpActn; }
	
	private SecuritiesAccount19 sfkpgAcct;
	public SecuritiesAccount19 getSfkpgAcct() { return sfkpgAcct; }
	public void setSfkpgAcct(SecuritiesAccount19 sfkpgAcct) { this.sfkpgAcct = sfkpgAcct; }
	
	/**
	 * Cash deposits repeat at position 22 and are printed under "CshDpst".
	 */
	private List<CashDeposit1> cshDpsts = new ArrayList<CashDeposit1>(0);
	public List<CashDeposit1> getCshDpsts() { return cshDpsts; }
	
	private CardTransaction17 cardTx;
	public CardTransaction17 getCardTx() { return cardTx; }
	public void setCardTx(CardTransaction17 cardTx) { this.cardTx = cardTx; }
	
	/**
	 * Free text at position 24, just before the supplementary data.
	 */
	private Max500Text addtlTxInf;
	public Max500Text getAddtlTxInf() { return addtlTxInf; }
	public void setAddtlTxInf(Max500Text addtlTxInf) { this.addtlTxInf = addtlTxInf; }
	
	/**
	 * Last position, 25: supplementary data entries are appended and printed after AddtlTxInf.
	 */
	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
	public List<SupplementaryData1> getSplmtryDatas() { return splmtryDatas; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// An element outside the parent's namespace skips every branch and returns null, as does
		// an unknown local name or any child the parser refuses at its position.
		if (parser.isParentUri(uri)) {
			if ("Refs".equals(localName) && parser.allowChild(0)) { return refs = new TransactionReferences6(); }
			else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) { return amt = new ActiveOrHistoricCurrencyAndAmount(); }
			else if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 2)) { return cdtDbtInd = new CreditDebitCode(); }
			else if ("AmtDtls".equals(localName) && parser.allowChild(-1, 3)) { return amtDtls = new AmountAndCurrencyExchange3(); }
			else if ("Avlbty".equals(localName) && parser.allowOrIsChild(-1, 4)) {
				CashAvailability1 toReturn = new CashAvailability1();
				avlbtys.add(toReturn);
				return toReturn;
			}
			else if ("BkTxCd".equals(localName) && parser.allowChild(-1, 5)) { return bkTxCd = new BankTransactionCodeStructure4(); }
			else if ("Chrgs".equals(localName) && parser.allowChild(-1, 6)) { return chrgs = new Charges6(); }
			else if ("Intrst".equals(localName) && parser.allowChild(-1, 7)) { return intrst = new TransactionInterest4(); }
			else if ("RltdPties".equals(localName) && parser.allowChild(-1, 8)) { return rltdPties = new TransactionParties6(); }
			else if ("RltdAgts".equals(localName) && parser.allowChild(-1, 9)) { return rltdAgts = new TransactionAgents5(); }
			else if ("LclInstrm".equals(localName) && parser.allowChild(-1, 10)) { return lclInstrm = new LocalInstrument2Choice(); }
			else if ("Purp".equals(localName) && parser.allowChild(-1, 11)) { return purp = new Purpose2Choice(); }
			else if ("RltdRmtInf".equals(localName) && parser.allowOrIsChild(-1, 12)) {
				RemittanceLocation7 toReturn = new RemittanceLocation7();
				rltdRmtInfs.add(toReturn);
				return toReturn;
			}
			else if ("RmtInf".equals(localName) && parser.allowChild(-1, 13)) { return rmtInf = new RemittanceInformation16(); }
			else if ("RltdDts".equals(localName) && parser.allowChild(-1, 14)) { return rltdDts = new TransactionDates3(); }
			else if ("RltdPric".equals(localName) && parser.allowChild(-1, 15)) { return rltdPric = new TransactionPrice4Choice(); }
			else if ("RltdQties".equals(localName) && parser.allowOrIsChild(-1, 16)) {
				TransactionQuantities3Choice toReturn = new TransactionQuantities3Choice();
				rltdQtiess.add(toReturn);
				return toReturn;
			}
			else if ("FinInstrmId".equals(localName) && parser.allowChild(-1, 17)) { return finInstrmId = new SecurityIdentification19(); }
			else if ("Tax".equals(localName) && parser.allowChild(-1, 18)) { return tax = new TaxInformation8(); }
			else if ("RtrInf".equals(localName) && parser.allowChild(-1, 19)) { return rtrInf = new PaymentReturnReason5(); }
			else if ("CorpActn".equals(localName) && parser.allowChild(-1, 20)) { return corpActn = new CorporateAction9(); }
			else if ("SfkpgAcct".equals(localName) && parser.allowChild(-1, 21)) { return sfkpgAcct = new SecuritiesAccount19(); }
			else if ("CshDpst".equals(localName) && parser.allowOrIsChild(-1, 22)) {
				CashDeposit1 toReturn = new CashDeposit1();
				cshDpsts.add(toReturn);
				return toReturn;
			}
			else if ("CardTx".equals(localName) && parser.allowChild(-1, 23)) { return cardTx = new CardTransaction17(); }
			else if ("AddtlTxInf".equals(localName) && parser.allowChild(-1, 24)) { return addtlTxInf = new Max500Text(); }
			else if ("SplmtryData".equals(localName) && parser.allowOrIsChild(-1, 25)) {
				SupplementaryData1 toReturn = new SupplementaryData1();
				splmtryDatas.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Keep this order in step with the positions createChild passes to the parser; otherwise
		// written output would no longer line up with the order the parser is told to expect when
		// it is read back.
		ps.printElement(null, "Refs", refs);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "AmtDtls", amtDtls);
		// Lists go whole to printElements and single fields to printElement, each under its
		// element name. An untouched list is passed here as the empty list it started as.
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
		// Supplementary data closes the sequence, matching position 25 in createChild.
		ps.printElements(null, "SplmtryData", splmtryDatas);
	}
}
