/*
 * Holds one transaction's details as a tree of child elements that is built during parsing and
 * written back out. The parser calls createChild for each nested element. It matches the local
 * name, asks the parser whether that child may appear at its position, then creates the child
 * object and either stores it in a single field or appends it to a list. printValue then writes
 * every child in one fixed order. Field handling, parser positions and print order have to stay
 * aligned when a child is added or moved.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryTransaction2 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private TransactionReferences2 refs;
	private AmountAndCurrencyExchange3 amtDtls;
	
	public TransactionReferences2 getRefs() {
		return refs;
	}
	
	public void setRefs(TransactionReferences2 refs) {
		this.refs = refs;
	}
	
	public AmountAndCurrencyExchange3 getAmtDtls() {
		return amtDtls;
	}
	
	public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) {
		this.amtDtls = amtDtls;
	}
	/**
	 * Repeating children are kept in lists that start empty and are never replaced. Each getter
	 * returns the list itself, so entries a caller adds or removes are exactly what printValue
	 * writes.
	 */
	private List<CashBalanceAvailability2> avlbtys=new ArrayList<>(0);
	private BankTransactionCodeStructure4 bkTxCd;
	
	public List<CashBalanceAvailability2> getAvlbtys() {
		return avlbtys;
	}
	
	public BankTransactionCodeStructure4 getBkTxCd() {
		return bkTxCd;
	}
	
	public void setBkTxCd(BankTransactionCodeStructure4 bkTxCd) {
		this.bkTxCd = bkTxCd;
	}
	private List<ChargesInformation6> chrgss=new ArrayList<>(0);
	
	public List<ChargesInformation6> getChrgss() {
		return chrgss;
	}
	private List<TransactionInterest2> intrsts=new ArrayList<>(0);
	private TransactionParty2 rltdPties;
	private TransactionAgents2 rltdAgts;
	private Purpose2Choice purp;
	
	public List<TransactionInterest2> getIntrsts() {
		return intrsts;
	}
	
	public TransactionParty2 getRltdPties() {
		return rltdPties;
	}
	
	public void setRltdPties(TransactionParty2 rltdPties) {
		this.rltdPties = rltdPties;
	}
	
	public TransactionAgents2 getRltdAgts() {
		return rltdAgts;
	}
	
	public void setRltdAgts(TransactionAgents2 rltdAgts) {
		this.rltdAgts = rltdAgts;
	}
	
	public Purpose2Choice getPurp() {
		return purp;
	}
	
	public void setPurp(Purpose2Choice purp) {
		this.purp = purp;
	}
	private List<RemittanceLocation2> rltdRmtInfs=new ArrayList<>(0);
	private RemittanceInformation5 rmtInf;
	private TransactionDates2 rltdDts;
	private TransactionPrice2Choice rltdPric;
	
	public List<RemittanceLocation2> getRltdRmtInfs() {
		return rltdRmtInfs;
	}
	
	public RemittanceInformation5 getRmtInf() {
		return rmtInf;
	}
	
	public void setRmtInf(RemittanceInformation5 rmtInf) {
		this.rmtInf = rmtInf;
	}
	
	public TransactionDates2 getRltdDts() {
		return rltdDts;
	}
	
	public void setRltdDts(TransactionDates2 rltdDts) {
		this.rltdDts = rltdDts;
	}
	
	public TransactionPrice2Choice getRltdPric() {
		return rltdPric;
	}
	
	public void setRltdPric(TransactionPrice2Choice rltdPric) {
		this.rltdPric = rltdPric;
	}
	private List<TransactionQuantities1Choice> rltdQtiess=new ArrayList<>(0);
	private SecurityIdentification4Choice finInstrmId;
	private TaxInformation3 tax;
	private ReturnReasonInformation10 rtrInf;
	private CorporateAction1 corpActn;
	private CashAccount16 sfkpgAcct;
	private Max500Text addtlTxInf;
	
	public List<TransactionQuantities1Choice> getRltdQtiess() {
		return rltdQtiess;
	}
	
	public SecurityIdentification4Choice getFinInstrmId() {
		return finInstrmId;
	}
	
	public void setFinInstrmId(SecurityIdentification4Choice finInstrmId) {
		this.finInstrmId = finInstrmId;
	}
	
	public TaxInformation3 getTax() {
		return tax;
	}
	
	public void setTax(TaxInformation3 tax) {
		this.tax = tax;
	}
	
	public ReturnReasonInformation10 getRtrInf() {
		return rtrInf;
	}
	
	public void setRtrInf(ReturnReasonInformation10 rtrInf) {
		this.rtrInf = rtrInf;
	}
	
	public CorporateAction1 getCorpActn() {
		return corpActn;
	}
	
	public void setCorpActn(CorporateAction1 corpActn) {
		this.corpActn = corpActn;
	}
	
	public CashAccount16 getSfkpgAcct() {
		return sfkpgAcct;
	}
	
	public void setSfkpgAcct(CashAccount16 sfkpgAcct) {
		this.sfkpgAcct = sfkpgAcct;
	}
	
	public Max500Text getAddtlTxInf() {
		return addtlTxInf;
	}
	
	public void setAddtlTxInf(Max500Text addtlTxInf) {
		this.addtlTxInf = addtlTxInf;
	}

	/**
	 * Called by the parser at the start of each child element. The returned object receives that
	 * element's content, and null means the element is not matched by this class.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Elements from any other namespace skip every branch and fall through to null.
		if(parser.isParentUri(uri)) {
			// The position number given to the parser runs from 0 to 19 in the same order
			// printValue writes the children. Refs uses allowChild(0), and every later child
			// passes -1 before its position, so a new child needs its own number in this sequence
			// and a matching print line.
			if("Refs".equals(localName) && parser.allowChild(0))
				return refs=new TransactionReferences2();
			// Single-valued children are stored by assignment, so if the parser admits a second
			// AmtDtls, the newer object replaces the earlier one.
			if("AmtDtls".equals(localName) && parser.allowChild(-1, 1))
				return amtDtls=new AmountAndCurrencyExchange3();
			// Repeatable children use allowOrIsChild rather than allowChild. Each match creates a
			// fresh object, appends it to the list and returns it so that the parser fills that
			// entry.
			if("Avlbty".equals(localName) && parser.allowOrIsChild(-1, 2)) {
				CashBalanceAvailability2 toReturn=new CashBalanceAvailability2();
				avlbtys.add(toReturn);
				return toReturn;
			}
			if("BkTxCd".equals(localName) && parser.allowChild(-1, 3))
				return bkTxCd=new BankTransactionCodeStructure4();
			if("Chrgs".equals(localName) && parser.allowOrIsChild(-1, 4)) {
				ChargesInformation6 toReturn=new ChargesInformation6();
				chrgss.add(toReturn);
				return toReturn;
			}
			if("Intrst".equals(localName) && parser.allowOrIsChild(-1, 5)) {
				TransactionInterest2 toReturn=new TransactionInterest2();
				intrsts.add(toReturn);
				return toReturn;
			}
			if("RltdPties".equals(localName) && parser.allowChild(-1, 6))
				return rltdPties=new TransactionParty2();
			if("RltdAgts".equals(localName) && parser.allowChild(-1, 7))
				return rltdAgts=new TransactionAgents2();
			if("Purp".equals(localName) && parser.allowChild(-1, 8))
				return purp=new Purpose2Choice();
			if("RltdRmtInf".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				RemittanceLocation2 toReturn=new RemittanceLocation2();
				rltdRmtInfs.add(toReturn);
				return toReturn;
			}
			if("RmtInf".equals(localName) && parser.allowChild(-1, 10))
				return rmtInf=new RemittanceInformation5();
			if("RltdDts".equals(localName) && parser.allowChild(-1, 11))
				return rltdDts=new TransactionDates2();
			if("RltdPric".equals(localName) && parser.allowChild(-1, 12))
				return rltdPric=new TransactionPrice2Choice();
			if("RltdQties".equals(localName) && parser.allowOrIsChild(-1, 13)) {
				TransactionQuantities1Choice toReturn=new TransactionQuantities1Choice();
				rltdQtiess.add(toReturn);
				return toReturn;
			}
			if("FinInstrmId".equals(localName) && parser.allowChild(-1, 14))
				return finInstrmId=new SecurityIdentification4Choice();
			if("Tax".equals(localName) && parser.allowChild(-1, 15))
				return tax=new TaxInformation3();
			if("RtrInf".equals(localName) && parser.allowChild(-1, 16))
				return rtrInf=new ReturnReasonInformation10();
			if("CorpActn".equals(localName) && parser.allowChild(-1, 17))
				return corpActn=new CorporateAction1();
			if("SfkpgAcct".equals(localName) && parser.allowChild(-1, 18))
				return sfkpgAcct=new CashAccount16();
			if("AddtlTxInf".equals(localName) && parser.allowChild(-1, 19))
				return addtlTxInf=new Max500Text();
		}
		// Reached for a foreign namespace or a local name that is unknown or not allowed at this
		// point.
		return null;
	}

	/**
	 * Each child is written under its element name with null as the first argument. Lists go whole
	 * to printElements, and single children go to printElement.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Refs", refs);
		ps.printElement(null, "AmtDtls", amtDtls);
		ps.printElements(null, "Avlbty", avlbtys);
		ps.printElement(null, "BkTxCd", bkTxCd);
		ps.printElements(null, "Chrgs", chrgss);
		ps.printElements(null, "Intrst", intrsts);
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
		ps.printElement(null, "AddtlTxInf", addtlTxInf);
	}

}
