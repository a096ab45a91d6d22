/*
 * Holds the details of one transaction inside an entry, with twenty child elements in a fixed
 * order, five of them repeatable lists and the rest single optional objects. The parser calls
 * createChild for each opening child element, which builds the matching object, stores it in a
 * field or appends it to a list, and returns it to be filled. printValue writes the children back
 * in the same order as the indices passed to the parser, so a new child needs both a matching
 * index and a matching print position. Single children are set through setters and lists through
 * their getters.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryTransaction2 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	// Element Refs
	private TransactionReferences2 refs;

	public TransactionReferences2 getRefs () {
		return refs;
	}
	
	public void setRefs (TransactionReferences2 value) {
		this.refs = value;
	}
	
	// Element AmtDtls
	private AmountAndCurrencyExchange3 amtDtls;

	public AmountAndCurrencyExchange3 getAmtDtls () {
		return amtDtls;
	}
	
	public void setAmtDtls (AmountAndCurrencyExchange3 value) {
		this.amtDtls = value;
	}
	
	// Element Avlbty
	private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);

	public List<CashBalanceAvailability2> getAvlbtys () {
		return avlbtys;
	}
	
	// Element BkTxCd
	private BankTransactionCodeStructure4 bkTxCd;

	public BankTransactionCodeStructure4 getBkTxCd () {
		return bkTxCd;
	}
	
	public void setBkTxCd (BankTransactionCodeStructure4 value) {
		this.bkTxCd = value;
	}
	
	// Element Chrgs
	private List<ChargesInformation6> chrgss = new ArrayList<ChargesInformation6>(0);

	public List<ChargesInformation6> getChrgss () {
		return chrgss;
	}
	
	// Element Intrst
	private List<TransactionInterest2> intrsts = new ArrayList<TransactionInterest2>(0);

	public List<TransactionInterest2> getIntrsts () {
		return intrsts;
	}
	
	// Element RltdPties
	private TransactionParty2 rltdPties;

	public TransactionParty2 getRltdPties () {
		return rltdPties;
	}
	
	public void setRltdPties (TransactionParty2 value) {
		this.rltdPties = value;
	}
	
	// Element RltdAgts
	private TransactionAgents2 rltdAgts;

	public TransactionAgents2 getRltdAgts () {
		return rltdAgts;
	}
	
	public void setRltdAgts (TransactionAgents2 value) {
		this.rltdAgts = value;
	}
	
	// Element Purp
	private Purpose2Choice purp;
	public Purpose2Choice getPurp () {
		return purp;
	}
	
	public void setPurp (Purpose2Choice value) {
		this.purp = value;
	}
	
	// Element RltdRmtInf
	private List<RemittanceLocation2> rltdRmtInfs = new ArrayList<RemittanceLocation2>(0);

	public List<RemittanceLocation2> getRltdRmtInfs () {
		return rltdRmtInfs;
	}

	// Element RmtInf
	private RemittanceInformation5 rmtInf;

	public RemittanceInformation5 getRmtInf () {
		return rmtInf;
	}
	
	public void setRmtInf (RemittanceInformation5 value) {
		this.rmtInf = value;
	}
	
	// Element RltdDts
	private TransactionDates2 rltdDts;

	public TransactionDates2 getRltdDts () {
		return rltdDts;
	}
	
	public void setRltdDts (TransactionDates2 value) {
		this.rltdDts = value;
	}
	
	// Element RltdPric
	private TransactionPrice2Choice rltdPric;

	public TransactionPrice2Choice getRltdPric () {
		return rltdPric;
	}
	
	public void setRltdPric (TransactionPrice2Choice value) {
		this.rltdPric = value;
	}
	
	// Element RltdQties
	private List<TransactionQuantities1Choice> rltdQtiess = new ArrayList<TransactionQuantities1Choice>(0);

	public List<TransactionQuantities1Choice> getRltdQtiess () {
		return rltdQtiess;
	}

	// Element FinInstrmId
	private SecurityIdentification4Choice finInstrmId;

	public SecurityIdentification4Choice getFinInstrmId () {
		return finInstrmId;
	}
	
	public void setFinInstrmId (SecurityIdentification4Choice value) {
		this.finInstrmId = value;
	}
	
	// Element Tax
	private TaxInformation3 tax;

	public TaxInformation3 getTax () {
		return tax;
	}
	
	public void setTax (TaxInformation3 value) {
		this.tax = value;
	}
	
	// Element RtrInf
	private ReturnReasonInformation10 rtrInf;

	public ReturnReasonInformation10 getRtrInf () {
		return rtrInf;
	}
	
	public void setRtrInf (ReturnReasonInformation10 value) {
		this.rtrInf = value;
	}
	
	// Element CorpActn
	private CorporateAction1 corpActn;

	public CorporateAction1 getCorpActn () {
		return corpActn;
	}
	
	public void setCorpActn (CorporateAction1 value) {
		this.corpActn = value;
	}
	
	// Element SfkpgAcct
	private CashAccount16 sfkpgAcct;

	public CashAccount16 getSfkpgAcct () {
		return sfkpgAcct;
	}
	
	public void setSfkpgAcct (CashAccount16 value) {
		this.sfkpgAcct = value;
	}
	
	// Element AddtlTxInf
	private Max500Text addtlTxInf;

	public Max500Text getAddtlTxInf () {
		return addtlTxInf;
	}
	
	public void setAddtlTxInf (Max500Text value) {
		this.addtlTxInf = value;
	}
	
	/**
	 * Every field starts null or as an empty list; the parser or the setters fill them.
	 */
	public EntryTransaction2 () {
	}

	/**
	 * Unknown names or children from another namespace return null; each branch creates a new
	 * child, so a second occurrence of a single child replaces the earlier object in its field if
	 * the parser accepts it.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Refs is the only child that passes a single index; every later child passes -1
			// followed by its position, 1 through 19.
			if("Refs".equals(localName) && parser.allowChild(0))
				return refs = new TransactionReferences2();
			if("AmtDtls".equals(localName) && parser.allowChild(-1,1))
				return amtDtls = new AmountAndCurrencyExchange3();
			// Repeatable children use allowOrIsChild and append a new object for each occurrence,
			// so three Avlbty elements leave three entries in avlbtys in document order.
			if("Avlbty".equals(localName) && parser.allowOrIsChild(-1,2)) {
				CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				avlbtys.add(toReturn);
				return toReturn;
			}
			// BkTxCd is a single child, so it uses allowChild even though it sits between the
			// Avlbty and Chrgs lists.
			if("BkTxCd".equals(localName) && parser.allowChild(-1,3))
				return bkTxCd = new BankTransactionCodeStructure4();
			if("Chrgs".equals(localName) && parser.allowOrIsChild(-1,4)) {
				ChargesInformation6 toReturn = new ChargesInformation6();
				chrgss.add(toReturn);
				return toReturn;
			}
			if("Intrst".equals(localName) && parser.allowOrIsChild(-1,5)) {
				TransactionInterest2 toReturn = new TransactionInterest2();
				intrsts.add(toReturn);
				return toReturn;
			}
			if("RltdPties".equals(localName) && parser.allowChild(-1,6))
				return rltdPties = new TransactionParty2();
			if("RltdAgts".equals(localName) && parser.allowChild(-1,7))
				return rltdAgts = new TransactionAgents2();
			if("Purp".equals(localName) && parser.allowChild(-1,8))
				return purp = new Purpose2Choice();
			if("RltdRmtInf".equals(localName) && parser.allowOrIsChild(-1,9)) {
				RemittanceLocation2 toReturn = new RemittanceLocation2();
				rltdRmtInfs.add(toReturn);
				return toReturn;
			}
			if("RmtInf".equals(localName) && parser.allowChild(-1,10))
				return rmtInf = new RemittanceInformation5();
			if("RltdDts".equals(localName) && parser.allowChild(-1,11))
				return rltdDts = new TransactionDates2();
			if("RltdPric".equals(localName) && parser.allowChild(-1,12))
				return rltdPric = new TransactionPrice2Choice();
			// RltdQties takes index 13, between RltdPric at 12 and FinInstrmId at 14, and
			// printValue keeps the same sequence.
			if("RltdQties".equals(localName) && parser.allowOrIsChild(-1,13)) {
				TransactionQuantities1Choice toReturn = new TransactionQuantities1Choice();
				rltdQtiess.add(toReturn);
				return toReturn;
			}
			if("FinInstrmId".equals(localName) && parser.allowChild(-1,14))
				return finInstrmId = new SecurityIdentification4Choice();
			if("Tax".equals(localName) && parser.allowChild(-1,15))
				return tax = new TaxInformation3();
			if("RtrInf".equals(localName) && parser.allowChild(-1,16))
				return rtrInf = new ReturnReasonInformation10();
			if("CorpActn".equals(localName) && parser.allowChild(-1,17))
				return corpActn = new CorporateAction1();
			if("SfkpgAcct".equals(localName) && parser.allowChild(-1,18))
				return sfkpgAcct = new CashAccount16();
			// AddtlTxInf holds the last position, 19, and is also the last element printed.
			if("AddtlTxInf".equals(localName) && parser.allowChild(-1,19))
				return addtlTxInf = new Max500Text();
		}
		return null;
	}

	/**
	 * Prints in index order 0 to 19; single children go through printElement and the five lists
	 * through printElements, which receives the whole list at once.
	 */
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
