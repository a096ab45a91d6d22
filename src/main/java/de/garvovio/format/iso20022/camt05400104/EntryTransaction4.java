package de.garvovio.format.iso20022.camt05400104;

/**
 * One transaction entry of a camt.054 notification. Amt and CdtDbtInd are the mandatory fields,
 * set through the two-argument constructor or while parsing; they have no setters.
 */
public class EntryTransaction4 extends de.garvovio.ebics.schema.EbicsElement {
	private static final long serialVersionUID = 1L;
	private TransactionReferences3 refs;

	/**
	 * 	Provides information that can be used to reference a transaction, such as a clearing system reference, on the underlying automated system between administrative parties (for example, from bank to bank).
	 * If reference is not available for any one of these references, the element should support a 'Not avaliable' code.
	
	 */
	public TransactionReferences3 getRefs() {
		return refs;
	}
	
	/**
	 * @see #getRefs()
	 */
	public void setRefs(TransactionReferences3 refs) {
		this.refs = refs;
	}
	
	
	
	private ActiveOrHistoricCurrencyAndAmount amt;

	/**
	 * 	Amount of money in the cash entry.
	
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	
	
	
	private CreditDebitCode cdtDbtInd;

	/**
	 * 		Indicates whether the cash entry is a credit or a debit. This information is always provided.
	
	 */
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}
	
	
	
	private AmountAndCurrencyExchange3 amtDtls;

	/**
	 * 	Detailed amount information. 
	
	 */
	public AmountAndCurrencyExchange3 getAmtDtls() {
		return amtDtls;
	}
	
	/**
	 * @see #getAmtDtls()
	 */
	public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) {
		this.amtDtls = amtDtls;
	}
	
	
	
	/**
	 * List-valued children start empty and never null. Each repeated element read during parsing
	 * is appended in document order, and the list is exposed directly for callers to add to.
	 */
	private java.util.List<CashBalanceAvailability2> avlbtys = new java.util.ArrayList<CashBalanceAvailability2>(0);

	/**
	 * 	Set of elements used to provide information on the availability dates.
	
	 */
	public java.util.List<CashBalanceAvailability2> getAvlbtys() {
		return avlbtys;
	}
	
	
	
	private BankTransactionCodeStructure4 bkTxCd;

	/**
	 * 	Set of elements used to further specify the type of transaction.
	
	 */
	public BankTransactionCodeStructure4 getBkTxCd() {
		return bkTxCd;
	}
	
	/**
	 * @see #getBkTxCd()
	 */
	public void setBkTxCd(BankTransactionCodeStructure4 bkTxCd) {
		this.bkTxCd = bkTxCd;
	}
	
	
	
	private Charges4 chrgs;

	/**
	 * 	Set of elements used to provide information on the charges related to the transaction.
	
	 */
	public Charges4 getChrgs() {
		return chrgs;
	}
	
	/**
	 * @see #getChrgs()
	 */
	public void setChrgs(Charges4 chrgs) {
		this.chrgs = chrgs;
	}
	
	
	
	private TransactionInterest3 intrst;

	/**
	 * 	Set of elements used to provide information on interest related to the transaction.
	
	 */
	public TransactionInterest3 getIntrst() {
		return intrst;
	}
	
	/**
	 * @see #getIntrst()
	 */
	public void setIntrst(TransactionInterest3 intrst) {
		this.intrst = intrst;
	}
	
	
	
	private TransactionParties3 rltdPties;

	/**
	 * 	Set of elements used to identify the parties involved in the transaction.
	
	 */
	public TransactionParties3 getRltdPties() {
		return rltdPties;
	}
	
	/**
	 * @see #getRltdPties()
	 */
	public void setRltdPties(TransactionParties3 rltdPties) {
		this.rltdPties = rltdPties;
	}
	
	
	
	private TransactionAgents3 rltdAgts;

	/**
	 * 	Set of elements used to identify the agents involved in the transaction.
	
	 */
	public TransactionAgents3 getRltdAgts() {
		return rltdAgts;
	}
	
	/**
	 * @see #getRltdAgts()
	 */
	public void setRltdAgts(TransactionAgents3 rltdAgts) {
		this.rltdAgts = rltdAgts;
	}
	
	
	
	private Purpose2Choice purp;

	/**
	 * 	Underlying reason for the payment transaction.
					Usage: Purpose is used by the end-customers, that is initiating party, (ultimate) debtor, (ultimate) creditor to provide information concerning the nature of the payment. Purpose is a content element, which is not used for processing by any of the agents involved in the payment chain.
	
	 */
	public Purpose2Choice getPurp() {
		return purp;
	}
	
	/**
	 * @see #getPurp()
	 */
	public void setPurp(Purpose2Choice purp) {
		this.purp = purp;
	}
	
	
	
	private java.util.List<RemittanceLocation2> rltdRmtInfs = new java.util.ArrayList<RemittanceLocation2>(0);

	/**
	 * 	Provides the remittance information, in structured format, or in unstructured format, or both, to enable reconciliation between the amount received and the settlement of the associated items.
	
	 */
	public java.util.List<RemittanceLocation2> getRltdRmtInfs() {
		return rltdRmtInfs;
	}
	
	
	
	private RemittanceInformation7 rmtInf;

	/**
	 * 	Provides information: that can be used to process the transaction.
					that may be transmitted between the debtor and the creditor.
	
	 */
	public RemittanceInformation7 getRmtInf() {
		return rmtInf;
	}
	
	/**
	 * @see #getRmtInf()
	 */
	public void setRmtInf(RemittanceInformation7 rmtInf) {
		this.rmtInf = rmtInf;
	}
	
	
	
	private TransactionDates2 rltdDts;

	/**
	 * 	Provides the most relevant dates: related to the transaction, such as the creation date of the transaction or the acceptance date.
	
	 */
	public TransactionDates2 getRltdDts() {
		return rltdDts;
	}
	
	/**
	 * @see #getRltdDts()
	 */
	public void setRltdDts(TransactionDates2 rltdDts) {
		this.rltdDts = rltdDts;
	}
	
	
	
	private TransactionPrice3Choice rltdPric;

	/**
	 * 	Provides price information according to the underlying transaction.
	
	 */
	public TransactionPrice3Choice getRltdPric() {
		return rltdPric;
	}
	
	/**
	 * @see #getRltdPric()
	 */
	public void setRltdPric(TransactionPrice3Choice rltdPric) {
		this.rltdPric = rltdPric;
	}
	
	
	
	private java.util.List<TransactionQuantities2Choice> rltdQtiess = new java.util.ArrayList<TransactionQuantities2Choice>(0);

	/**
	 * 	Provides the quantity information according to the underlying transaction.
	
	 */
	public java.util.List<TransactionQuantities2Choice> getRltdQtiess() {
		return rltdQtiess;
	}
	
	
	
	private SecurityIdentification14 finInstrmId;

	/**
	 * 	Unique and unambiguous identifier for a financial instrument.
					There are various multiple schemes which could be used to identify a financial instrument:
					ISIN (ISO 6166):International Securities Identification Number
					CFI (ISO 10962): Classification of Financial Instruments code
					Other proprietary
	
	 */
	public SecurityIdentification14 getFinInstrmId() {
		return finInstrmId;
	}
	
	/**
	 * @see #getFinInstrmId()
	 */
	public void setFinInstrmId(SecurityIdentification14 finInstrmId) {
		this.finInstrmId = finInstrmId;
	}
	
	
	
	private TaxInformation3 tax;

	/**
	 * 	Provides information according to the underlying tax transaction.
	
	 */
	public TaxInformation3 getTax() {
		return tax;
	}
	
	/**
	 * @see #getTax()
	 */
	public void setTax(TaxInformation3 tax) {
		this.tax = tax;
	}
	
	
	
	private PaymentReturnReason2 rtrInf;

	/**
	 * 	Information about the reason of the return of a payment.
					Note: Even if the return is referenced with only a transaction identification, the information can be useful.
	
	 */
	public PaymentReturnReason2 getRtrInf() {
		return rtrInf;
	}
	
	/**
	 * @see #getRtrInf()
	 */
	public void setRtrInf(PaymentReturnReason2 rtrInf) {
		this.rtrInf = rtrInf;
	}
	
	
	
	private CorporateAction9 corpActn;

	/**
	 * 	Provides information according to the underlying corporate action transaction.
	
	 */
	public CorporateAction9 getCorpActn() {
		return corpActn;
	}
	
	/**
	 * @see #getCorpActn()
	 */
	public void setCorpActn(CorporateAction9 corpActn) {
		this.corpActn = corpActn;
	}
	
	
	
	private SecuritiesAccount13 sfkpgAcct;

	/**
	 * 	Provides safekeeping account details of source of payment.
	
	 */
	public SecuritiesAccount13 getSfkpgAcct() {
		return sfkpgAcct;
	}
	
	/**
	 * @see #getSfkpgAcct()
	 */
	public void setSfkpgAcct(SecuritiesAccount13 sfkpgAcct) {
		this.sfkpgAcct = sfkpgAcct;
	}
	
	
	
	private java.util.List<CashDeposit1> cshDpsts = new java.util.ArrayList<CashDeposit1>(0);

	/**
	 * 	Details of the cash deposit.
	
	 */
	public java.util.List<CashDeposit1> getCshDpsts() {
		return cshDpsts;
	}
	
	
	
	private CardTransaction1 cardTx;

	/**
	 * 	Specifies the credit or debit card transaction details for the reported entry.
	
	 */
	public CardTransaction1 getCardTx() {
		return cardTx;
	}
	
	/**
	 * @see #getCardTx()
	 */
	public void setCardTx(CardTransaction1 cardTx) {
		this.cardTx = cardTx;
	}
	
	
	
	private Max500Text addtlTxInf;

	/**
	 * 	Further details of the entry transaction.
	
	 */
	public Max500Text getAddtlTxInf() {
		return addtlTxInf;
	}
	
	/**
	 * @see #getAddtlTxInf()
	 */
	public void setAddtlTxInf(Max500Text addtlTxInf) {
		this.addtlTxInf = addtlTxInf;
	}
	
	
	
	private java.util.List<SupplementaryData1> splmtryDatas = new java.util.ArrayList<SupplementaryData1>(0);

	/**
	 * 	Additional information that can not be captured in the structured elements and/or any other specific block.
	
	 */
	public java.util.List<SupplementaryData1> getSplmtryDatas() {
		return splmtryDatas;
	}
	
	
	
	/**
	 * Constructor with all mandatory fields
	 */
	public EntryTransaction4(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd) {
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}
	
	/**
	 * Constructor without arguments
	 */
	public EntryTransaction4() {
	}

	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName,
			String name) throws org.xml.sax.SAXException {

		// Children in any other namespace fall through to the null return, so they produce no
		// child object here.
		if (parser.isParentUri(uri)) { // Means: child and parent have same namespace
			
			// The integers passed to allowChild mark each element's position in the schema
			// sequence, so the parser can reject out-of-order or repeated children. Refs is at
			// position 0.
			if ("Refs".equals(localName) && parser.allowChild(0)) {
				return refs = new TransactionReferences3();
			}
			
			// Amt sits at position 1 and also accepts -1, a value no other child here uses.
			if ("Amt".equals(localName) && parser.allowChild(-1,1)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
			
			// From CdtDbtInd onward, each check also names 2, the slot of this last mandatory
			// field. That appears to tie the optional children to the mandatory part having been
			// read.
			if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {
				return cdtDbtInd = new CreditDebitCode();
			}
			
			if ("AmtDtls".equals(localName) && parser.allowChild(3)) {
				return amtDtls = new AmountAndCurrencyExchange3();
			}
			
			// Repeatable children use allowOrIsChild, so the same position may recur. Each
			// occurrence adds a new list entry instead of overwriting a field.
			if ("Avlbty".equals(localName) && parser.allowOrIsChild(2,4)) {
				CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				avlbtys.add(toReturn);
				return toReturn;
			}
			
			// A single-valued child assigns its field and returns the same object, so the parser
			// fills it in place.
			if ("BkTxCd".equals(localName) && parser.allowChild(2,5)) {
				return bkTxCd = new BankTransactionCodeStructure4();
			}
			
			if ("Chrgs".equals(localName) && parser.allowChild(2,6)) {
				return chrgs = new Charges4();
			}
			
			if ("Intrst".equals(localName) && parser.allowChild(2,7)) {
				return intrst = new TransactionInterest3();
			}
			
			if ("RltdPties".equals(localName) && parser.allowChild(2,8)) {
				return rltdPties = new TransactionParties3();
			}
			
			if ("RltdAgts".equals(localName) && parser.allowChild(2,9)) {
				return rltdAgts = new TransactionAgents3();
			}
			
			if ("Purp".equals(localName) && parser.allowChild(2,10)) {
				return purp = new Purpose2Choice();
			}
			
			if ("RltdRmtInf".equals(localName) && parser.allowOrIsChild(2,11)) {
				RemittanceLocation2 toReturn = new RemittanceLocation2();
				rltdRmtInfs.add(toReturn);
				return toReturn;
			}
			
			if ("RmtInf".equals(localName) && parser.allowChild(2,12)) {
				return rmtInf = new RemittanceInformation7();
			}
			
			if ("RltdDts".equals(localName) && parser.allowChild(2,13)) {
				return rltdDts = new TransactionDates2();
			}
			
			if ("RltdPric".equals(localName) && parser.allowChild(2,14)) {
				return rltdPric = new TransactionPrice3Choice();
			}
			
			if ("RltdQties".equals(localName) && parser.allowOrIsChild(2,15)) {
				TransactionQuantities2Choice toReturn = new TransactionQuantities2Choice();
				rltdQtiess.add(toReturn);
				return toReturn;
			}
			
			if ("FinInstrmId".equals(localName) && parser.allowChild(2,16)) {
				return finInstrmId = new SecurityIdentification14();
			}
			
			if ("Tax".equals(localName) && parser.allowChild(2,17)) {
				return tax = new TaxInformation3();
			}
			
			if ("RtrInf".equals(localName) && parser.allowChild(2,18)) {
				return rtrInf = new PaymentReturnReason2();
			}
			
			if ("CorpActn".equals(localName) && parser.allowChild(2,19)) {
				return corpActn = new CorporateAction9();
			}
			
			if ("SfkpgAcct".equals(localName) && parser.allowChild(2,20)) {
				return sfkpgAcct = new SecuritiesAccount13();
			}
			
			if ("CshDpst".equals(localName) && parser.allowOrIsChild(2,21)) {
				CashDeposit1 toReturn = new CashDeposit1();
				cshDpsts.add(toReturn);
				return toReturn;
			}
			
			if ("CardTx".equals(localName) && parser.allowChild(2,22)) {
				return cardTx = new CardTransaction1();
			}
			
			if ("AddtlTxInf".equals(localName) && parser.allowChild(2,23)) {
				return addtlTxInf = new Max500Text();
			}
			
			if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2,24)) {
				SupplementaryData1 toReturn = new SupplementaryData1();
				splmtryDatas.add(toReturn);
				return toReturn;
			}
			
		}
		
		// A null return means this element does not accept the child at this point.
		return null;
	}
	
	@Override
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		// Runs when the closing tag is read and checks the mandatory sequence up to position 2,
		// the CdtDbtInd slot.
		parser.checkLastMandatory(2);
	}
	
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		
		// The output order follows the parse positions 0 to 24. Reordering these lines would write
		// XML that createChild of this class rejects.
		ps.printElement(null,"Refs", refs);
		ps.printElement(null,"Amt", amt);
		ps.printElement(null,"CdtDbtInd", cdtDbtInd);
		ps.printElement(null,"AmtDtls", amtDtls);
		// Lists are written with printElements, once per entry, so an empty list writes nothing.
		ps.printElements(null,"Avlbty", avlbtys);
		ps.printElement(null,"BkTxCd", bkTxCd);
		ps.printElement(null,"Chrgs", chrgs);
		ps.printElement(null,"Intrst", intrst);
		ps.printElement(null,"RltdPties", rltdPties);
		ps.printElement(null,"RltdAgts", rltdAgts);
		ps.printElement(null,"Purp", purp);
		ps.printElements(null,"RltdRmtInf", rltdRmtInfs);
		ps.printElement(null,"RmtInf", rmtInf);
		ps.printElement(null,"RltdDts", rltdDts);
		ps.printElement(null,"RltdPric", rltdPric);
		ps.printElements(null,"RltdQties", rltdQtiess);
		ps.printElement(null,"FinInstrmId", finInstrmId);
		ps.printElement(null,"Tax", tax);
		ps.printElement(null,"RtrInf", rtrInf);
		ps.printElement(null,"CorpActn", corpActn);
		ps.printElement(null,"SfkpgAcct", sfkpgAcct);
		ps.printElements(null,"CshDpst", cshDpsts);
		ps.printElement(null,"CardTx", cardTx);
		ps.printElement(null,"AddtlTxInf", addtlTxInf);
		ps.printElements(null,"SplmtryData", splmtryDatas);
		
	}

}
