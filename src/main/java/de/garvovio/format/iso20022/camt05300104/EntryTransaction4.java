package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * One transaction entry of a camt.053 statement. The parser fills it through createChild, and
 * printValue writes it back out. Amt and CdtDbtInd have no setters, so the two-argument
 * constructor is the only way to set them outside parsing.
 */
public class EntryTransaction4 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Optional, so it may stay null. printValue passes it on as is, together with the element
	 * name.
	 */
	@SuppressWarnings("javadoc")
	private TransactionReferences3 refs;
	/**
	 * '<b>Refs</b>' Reference set that unambiguously identifies the transaction by means of a set of resolveable references to that transaction.
	 * @return '<b>Refs</b>' Reference set that unambiguously identifies the transaction by means of a set of resolveable references to that transaction.
	 */
	public TransactionReferences3 getRefs() {
		return refs;
	}
	/**
	 * '<b>Refs</b>' Reference set that unambiguously identifies the transaction by means of a set of resolveable references to that transaction.
	 * @param value '<b>Refs</b>' Reference set that unambiguously identifies the transaction by means of a set of resolveable references to that transaction.
	 */
	public void setRefs(TransactionReferences3 value) {
		this.refs = value;
	}

	/**
	 * Mandatory together with CdtDbtInd. It can only be set by the two-argument constructor or by
	 * the parser, because there is no setter.
	 */
	@SuppressWarnings("javadoc")
	private ActiveOrHistoricCurrencyAndAmount amt;
	/**
	 * '<b>Amt</b>' Amount of money received as part of one or more transactions, i.e. the amount of the money movement exclusive of any charges or interest.
	 * @return '<b>Amt</b>' Amount of money received as part of one or more transactions, i.e. the amount of the money movement exclusive of any charges or interest.
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	/**
	 * Mandatory. Like amt, it is only set by the constructor or by createChild, and has no setter.
	 */
	@SuppressWarnings("javadoc")
	private CreditDebitCode cdtDbtInd;
	/**
	 * '<b>CdtDbtInd</b>'  Indicates whether the amount of money was received or sent during the transaction
	 * @return '<b>CdtDbtInd</b>'  Indicates whether the amount of money was received or sent during the transaction
	 */
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	@SuppressWarnings("javadoc")
	private AmountAndCurrencyExchange3 amtDtls;
	/**
	 * '<b>AmtDtls</b>' Provides details on the transaction amount and, if applicable, of the successive transfers the transaction amount has been subject to, including currency exchange information.
	 * '<b>AmtDtls</b>' Set of elements that provide details of the amount and the currency of the transaction expressed in different currencies
	 * @return '<b>AmtDtls</b>' Provides details on the transaction amount and, if applicable, of the successive transfers the transaction amount has been subject to, including currency exchange information.
	 * '<b>AmtDtls</b>' Set of elements that provide details of the amount and the currency of the transaction expressed in different currencies
	 */
	public AmountAndCurrencyExchange3 getAmtDtls() {
		return amtDtls;
	}
	/**
	 * '<b>AmtDtls</b>' Provides details on the transaction amount and, if applicable, of the successive transfers the transaction amount has been subject to, including currency exchange information.
	 * '<b>AmtDtls</b>' Set of elements that provide details of the amount and the currency of the transaction expressed in different currencies
	 * @param value '<b>AmtDtls</b>' Provides details on the transaction amount and, if applicable, of the successive transfers the transaction amount has been subject to, including currency exchange information.
	 * '<b>AmtDtls</b>' Set of elements that provide details of the amount and the currency of the transaction expressed in different currencies
	 */
	public void setAmtDtls(AmountAndCurrencyExchange3 value) {
		this.amtDtls = value;
	}

	/**
	 * Repeating element with no setter. Callers add to the list returned by the getter. It starts
	 * empty rather than null, so printValue and createChild can use it without a null check.
	 */
	@SuppressWarnings("javadoc")
	private List<CashBalanceAvailability2> avlbtys = new ArrayList<>(0);
	/**
	 * '<b>Avlbty</b>' Part of the transaction for which availability information is provided
	 * @return '<b>Avlbty</b>' Part of the transaction for which availability information is provided
	 */
	public List<CashBalanceAvailability2> getAvlbtys() {
		// Returns the field itself, not a copy. Changes made through this list appear in the next
		// printValue output.
		return avlbtys;
	}

	@SuppressWarnings("javadoc")
	private BankTransactionCodeStructure4 bkTxCd;
	/**
	 * '<b>BkTxCd</b>' Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 * '<b>BkTxCd</b>' Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 * @return '<b>BkTxCd</b>' Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 * '<b>BkTxCd</b>' Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 */
	public BankTransactionCodeStructure4 getBkTxCd() {
		return bkTxCd;
	}
	/**
	 * '<b>BkTxCd</b>' Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 * '<b>BkTxCd</b>' Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 * @param value '<b>BkTxCd</b>' Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 * '<b>BkTxCd</b>' Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 */
	public void setBkTxCd(BankTransactionCodeStructure4 value) {
		this.bkTxCd = value;
	}

	@SuppressWarnings("javadoc")
	private Charges4 chrgs;
	/**
	 * '<b>Chrgs</b>' Set of elements used to provide information on the charges related to the entry
	 * @return '<b>Chrgs</b>' Set of elements used to provide information on the charges related to the entry
	 */
	public Charges4 getChrgs() {
		return chrgs;
	}
	/**
	 * '<b>Chrgs</b>' Set of elements used to provide information on the charges related to the entry
	 * @param value '<b>Chrgs</b>' Set of elements used to provide information on the charges related to the entry
	 */
	public void setChrgs(Charges4 value) {
		this.chrgs = value;
	}

	@SuppressWarnings("javadoc")
	private TransactionInterest3 intrst;
	/**
	 * '<b>Intrst</b>' Provides transaction specific interest details including the interest rate, type and amount, and if specified, the date and date time of calculation.
	 * '<b>Intrst</b>' Set of elements used to provide information on the interest that applies to the entry.
	 * @return '<b>Intrst</b>' Provides transaction specific interest details including the interest rate, type and amount, and if specified, the date and date time of calculation.
	 * '<b>Intrst</b>' Set of elements used to provide information on the interest that applies to the entry.
	 */
	public TransactionInterest3 getIntrst() {
		return intrst;
	}
	/**
	 * '<b>Intrst</b>' Provides transaction specific interest details including the interest rate, type and amount, and if specified, the date and date time of calculation.
	 * '<b>Intrst</b>' Set of elements used to provide information on the interest that applies to the entry.
	 * @param value '<b>Intrst</b>' Provides transaction specific interest details including the interest rate, type and amount, and if specified, the date and date time of calculation.
	 * '<b>Intrst</b>' Set of elements used to provide information on the interest that applies to the entry.
	 */
	public void setIntrst(TransactionInterest3 value) {
		this.intrst = value;
	}

	@SuppressWarnings("javadoc")
	private TransactionParties3 rltdPties;
	/**
	 * '<b>RltdPties</b>' Set of elements used to provide information on the parties related to the entry
	 * @return '<b>RltdPties</b>' Set of elements used to provide information on the parties related to the entry
	 */
	public TransactionParties3 getRltdPties() {
		return this.rltdPties;
	}
	/**
	 * '<b>RltdPties</b>' Set of elements used to provide information on the parties related to the entry
	 * @param value '<b>RltdPties</b>' Set of elements used to provide information on the parties related to the entry
	 */
	public void setRltdPties(TransactionParties3 value) {
		this.rltdPties = value;
	}

	@SuppressWarnings("javadoc")
	private TransactionAgents3 rltdAgts;
	/**
	 * '<b>RltdAgts</b>' Set of elements used to provide information on the agents related to the entry
	 * @return '<b>RltdAgts</b>' Set of elements used to provide information on the agents related to the entry
	 */
	public TransactionAgents3 getRltdAgts() {
		return rltdAgts;
	}
	/**
	 * '<b>RltdAgts</b>' Set of elements used to provide information on the agents related to the entry
	 * @param value '<b>RltdAgts</b>' Set of elements used to provide information on the agents related to the entry
	 */
	public void setRltdAgts(TransactionAgents3 value) {
		this.rltdAgts = value;
	}

	@SuppressWarnings("javadoc")
	private Purpose2Choice purp;
	/**
	 * '<b>Purp</b>' Underlying reason for the payment transaction.
	 * '<b>Purp</b>' Underlying reason for the payment transaction, as published in an external purpose code list.
	 * @return '<b>Purp</b>' Underlying reason for the payment transaction.
	 * '<b>Purp</b>' Underlying reason for the payment transaction, as published in an external purpose code list.
	 */
	public Purpose2Choice getPurp() {
		return purp;
	}
	/**
	 * '<b>Purp</b>' Underlying reason for the payment transaction.
	 * '<b>Purp</b>' Underlying reason for the payment transaction, as published in an external purpose code list.
	 * @param value '<b>Purp</b>' Underlying reason for the payment transaction.
	 * '<b>Purp</b>' Underlying reason for the payment transaction, as published in an external purpose code list.
	 */
	public void setPurp(Purpose2Choice value) {
		this.purp = value;
	}

	/**
	 * Repeating element. It starts empty and is only reachable through its getter, in the same way
	 * as avlbtys.
	 */
	@SuppressWarnings("javadoc")
	private List<RemittanceLocation2> rltdRmtInfs = new ArrayList<>(0);
	/**
	 * '<b>RltdRmtInf</b>' Provides information related to the electronic or postal delivery of the remittance advice.
	 * '<b>RltdRmtInf</b>' Identifies how the remittance information is delivered to the creditor via the remittance location method (postal or electronic).
	 * @return '<b>RltdRmtInf</b>' Provides information related to the electronic or postal delivery of the remittance advice.
	 * '<b>RltdRmtInf</b>' Identifies how the remittance information is delivered to the creditor via the remittance location method (postal or electronic).
	 */
	public List<RemittanceLocation2> getRltdRmtInfs() {
		// Returns the live list. Entries added here are printed in list order.
		return rltdRmtInfs;
	}

	@SuppressWarnings("javadoc")
	private RemittanceInformation7 rmtInf;
	/**
	 * '<b>RmtInf</b>' Remittance information either in a structured or unstructured form.
	 * '<b>RmtInf</b>' Information supplied to enable the matching/reconciliation of an entry with the items that the payment is intended to settle, such as commercial invoices in an accounts' receivable system.
	 * @return '<b>RmtInf</b>' Remittance information either in a structured or unstructured form.
	 * '<b>RmtInf</b>' Information supplied to enable the matching/reconciliation of an entry with the items that the payment is intended to settle, such as commercial invoices in an accounts' receivable system.
	 */
	public RemittanceInformation7 getRmtInf() {
		return rmtInf;
	}
	/**
	 * '<b>RmtInf</b>' Remittance information either in a structured or unstructured form.
	 * '<b>RmtInf</b>' Information supplied to enable the matching/reconciliation of an entry with the items that the payment is intended to settle, such as commercial invoices in an accounts' receivable system.
	 * @param value '<b>RmtInf</b>' Remittance information either in a structured or unstructured form.
	 * '<b>RmtInf</b>' Information supplied to enable the matching/reconciliation of an entry with the items that the payment is intended to settle, such as commercial invoices in an accounts' receivable system.
	 */
	public void setRmtInf(RemittanceInformation7 value) {
		this.rmtInf = value;
	}

	@SuppressWarnings("javadoc")
	private TransactionDates2 rltdDts;
	/**
	 * '<b>RltdDts</b>' Set of elements used to provide information on the dates related to the entry
	 * @return '<b>RltdDts</b>' Set of elements used to provide information on the dates related to the entry
	 */
	public TransactionDates2 getRltdDts() {
		return this.rltdDts;
	}
	/**
	 * '<b>RltdDts</b>' Set of elements used to provide information on the dates related to the entry
	 * @param value '<b>RltdDts</b>' Set of elements used to provide information on the dates related to the entry
	 */
	public void setRltdDts(TransactionDates2 value) {
		this.rltdDts = value;
	}

	@SuppressWarnings("javadoc")
	private TransactionPrice3Choice rltdPric;
	/**
	 * '<b>RltdPric</b>' Set of elements used to provide price information related to the entry
	 * @return '<b>RltdPric</b>' Set of elements used to provide price information related to the entry
	 */
	public TransactionPrice3Choice getRltdPric() {
		return this.rltdPric;
	}
	/**
	 * '<b>RltdPric</b>' Set of elements used to provide price information related to the entry
	 * @param value '<b>RltdPric</b>' Set of elements used to provide price information related to the entry
	 */
	public void setRltdPric(TransactionPrice3Choice value) {
		this.rltdPric = value;
	}

	/**
	 * The field name ends in a double "s" because the element name RltdQties is already plural.
	 * The name is kept as is so it still matches its getter.
	 */
	@SuppressWarnings("javadoc")
	private List<TransactionQuantities2Choice> rltdQtiess = new ArrayList<>(0);
	/**
	 * '<b>RltdQties</b>' Set of elements used to provide details on the quantity of securities traded.
	 * '<b>RltdQties</b>' Set of elements used to provide details on the number of securities traded related to the entry
	 * @return '<b>RltdQties</b>' Set of elements used to provide details on the quantity of securities traded.
	 * '<b>RltdQties</b>' Set of elements used to provide details on the number of securities traded related to the entry
	 */
	public List<TransactionQuantities2Choice> getRltdQtiess() {
		// Returns the live list and not a copy.
		return this.rltdQtiess;
	}

	@SuppressWarnings("javadoc")
	private SecurityIdentification14 finInstrmId;
	/**
	 * '<b>FinInstrmId</b>' Set of elements used to identify a financial instrument
	 * @return '<b>FinInstrmId</b>' Set of elements used to identify a financial instrument
	 */
	public SecurityIdentification14 getFinInstrmId() {
		return finInstrmId;
	}
	/**
	 * '<b>FinInstrmId</b>' Set of elements used to identify a financial instrument
	 * @param value '<b>FinInstrmId</b>' Set of elements used to identify a financial instrument
	 */
	public void setFinInstrmId(SecurityIdentification14 value) {
		this.finInstrmId = value;
	}

	@SuppressWarnings("javadoc")
	private TaxInformation3 tax;
	/**
	 * '<b>Tax</b>' Set of elements used to provide information on the tax charges related to the entry
	 * @return '<b>Tax</b>' Set of elements used to provide information on the tax charges related to the entry
	 */
	public TaxInformation3 getTax() {
		return this.tax;
	}
	/**
	 * '<b>Tax</b>' Set of elements used to provide information on the tax charges related to the entry
	 * @param value '<b>Tax</b>' Set of elements used to provide information on the tax charges related to the entry
	 */
	public void setTax(TaxInformation3 value) {
		this.tax = value;
	}

	@SuppressWarnings("javadoc")
	private PaymentReturnReason2 rtrInf;
	/**
	 * '<b>RtrInf</b>' Set of elements used to provide information on the return of the entry
	 * @return '<b>RtrInf</b>' Set of elements used to provide information on the return of the entry
	 */
	public PaymentReturnReason2 getRtrInf() {
		return rtrInf;
	}
	/**
	 * '<b>RtrInf</b>' Set of elements used to provide information on the return of the entry
	 * @param value '<b>RtrInf</b>' Set of elements used to provide information on the return of the entry
	 */
	public void setRtrInf(PaymentReturnReason2 value) {
		this.rtrInf = value;
	}

	@SuppressWarnings("javadoc")
	private CorporateAction9 corpActn;
	/**
	 * '<b>CorpActn</b>' Set of elements used to provide information on the entry.
	 * @return '<b>CorpActn</b>' Set of elements used to provide information on the entry.
	 */
	public CorporateAction9 getCorpActn() {
		return corpActn;
	}
	/**
	 * '<b>CorpActn</b>' Set of elements used to provide information on the entry.
	 * @param value '<b>CorpActn</b>' Set of elements used to provide information on the entry.
	 */
	public void setCorpActn(CorporateAction9 value) {
		this.corpActn = value;
	}

	@SuppressWarnings("javadoc")
	private SecuritiesAccount13 sfkpgAcct;
	/**
	 * '<b>SfkpgAcct</b>' Set of elements used to provide information on the securities account related to the entry.
	 * '<b>SfkpgAcct</b>' Set of elements used to provide information on the securities account related to the entry.
	 * @return '<b>SfkpgAcct</b>' Set of elements used to provide information on the securities account related to the entry.
	 * '<b>SfkpgAcct</b>' Set of elements used to provide information on the securities account related to the entry.
	 */
	public SecuritiesAccount13 getSfkpgAcct() {
		return this.sfkpgAcct;
	}
	/**
	 * '<b>SfkpgAcct</b>' Set of elements used to provide information on the securities account related to the entry.
	 * '<b>SfkpgAcct</b>' Set of elements used to provide information on the securities account related to the entry.
	 * @param value '<b>SfkpgAcct</b>' Set of elements used to provide information on the securities account related to the entry.
	 * '<b>SfkpgAcct</b>' Set of elements used to provide information on the securities account related to the entry.
	 */
	public void setSfkpgAcct(SecuritiesAccount13 value) {
		this.sfkpgAcct = value;
	}

	/**
	 * Repeating element that starts empty. It is filled by createChild or by adding to the list
	 * from the getter.
	 */
	@SuppressWarnings("javadoc")
	private List<CashDeposit1> cshDpsts = new ArrayList<>(0);
	/**
	 * '<b>CshDpst</b>' Cash deposit details.
	 * '<b>CshDpst</b>' Details about the banknotes lodged with the financial institution as a deposit.
	 * @return '<b>CshDpst</b>' Cash deposit details.
	 * '<b>CshDpst</b>' Details about the banknotes lodged with the financial institution as a deposit.
	 */
	public List<CashDeposit1> getCshDpsts() {
		// Returns the live list and not a copy.
		return this.cshDpsts;
	}

	@SuppressWarnings("javadoc")
	private CardTransaction1 cardTx;
	/**
	 * '<b>CardTx</b>' Set of elements used to provide additional information on the card transaction.
	 * '<b>CardTx</b>' Set of elements used to provide additional information on the card transaction.
	 * @return '<b>CardTx</b>' Set of elements used to provide additional information on the card transaction.
	 * '<b>CardTx</b>' Set of elements used to provide additional information on the card transaction.
	 */
	public CardTransaction1 getCardTx() {
		return cardTx;
	}
	/**
	 * '<b>CardTx</b>' Set of elements used to provide additional information on the card transaction.
	 * '<b>CardTx</b>' Set of elements used to provide additional information on the card transaction.
	 * @param value '<b>CardTx</b>' Set of elements used to provide additional information on the card transaction.
	 * '<b>CardTx</b>' Set of elements used to provide additional information on the card transaction.
	 */
	public void setCardTx(CardTransaction1 value) {
		this.cardTx = value;
	}

	@SuppressWarnings("javadoc")
	private Max500Text addtlTxInf;
	/**
	 * '<b>AddtlTxInf</b>' Further details on the entry.
	 * '<b>AddtlTxInf</b>' Further details on the entry.
	 * @return '<b>AddtlTxInf</b>' Further details on the entry.
	 * '<b>AddtlTxInf</b>' Further details on the entry.
	 */
	public Max500Text getAddtlTxInf() {
		return addtlTxInf;
	}
	/**
	 * '<b>AddtlTxInf</b>' Further details on the entry.
	 * '<b>AddtlTxInf</b>' Further details on the entry.
	 * @param value '<b>AddtlTxInf</b>' Further details on the entry.
	 * '<b>AddtlTxInf</b>' Further details on the entry.
	 */
	public void setAddtlTxInf(Max500Text value) {
		this.addtlTxInf = value;
	}

	/**
	 * Repeating element that starts empty. It is only reachable through its getter.
	 */
	@SuppressWarnings("javadoc")
	private List<SupplementaryData1> splmtryDatas = new ArrayList<>(0);
	/**
	 * '<b>SplmtryData</b>' Additional information that cannot be captured in the structured elements and/or any other specific block.
	 * '<b>SplmtryData</b>' Additional information that can not be captured in the structured fields and/or any other specific block.
	 * @return '<b>SplmtryData</b>' Additional information that cannot be captured in the structured elements and/or any other specific block.
	 * '<b>SplmtryData</b>' Additional information that can not be captured in the structured fields and/or any other specific block.
	 */
	public List<SupplementaryData1> getSplmtryDatas() {
		// Returns the live list and not a copy.
		return splmtryDatas;
	}

	/**
	 * Sets the two elements that have no setter. Every other element stays null or an empty list
	 * until it is set or parsed.
	 */
	public EntryTransaction4(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd) {
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}

	/** New empty instance (but be sure to fill mandatory elements). */
	public EntryTransaction4() {
	}

	/**
	 * Maps each child element in this type's namespace to a new field value, and returns it so the
	 * parser can fill it. The second number in each allow call is the element's position in the
	 * sequence, from Refs at 0 to SplmtryData at 24. That is the same order printValue writes in,
	 * so both lists must be changed together.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children in any other namespace fall through to the final return of null.
		if (parser.isParentUri(uri)) {
			// Refs is the first element in the sequence, so it is checked against position 0
			// alone.
			if ("Refs".equals(localName) && parser.allowChild(0)) return refs = new TransactionReferences3();
			// Amt passes -1 together with 1, unlike the other elements, which pass 2. Refs is
			// optional, so Amt may also be the first child.
			if ("Amt".equals(localName) && parser.allowChild(-1, 1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
			// CdtDbtInd passes a single position, 2. The elements after it pass 2 together with
			// their own position, so 2 marks the last mandatory element.
			if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) return cdtDbtInd = new CreditDebitCode();
			if ("AmtDtls".equals(localName) && parser.allowChild(3)) return amtDtls = new AmountAndCurrencyExchange3();
			// Repeating elements use allowOrIsChild and append to their list instead of replacing
			// a field. This lets several Avlbty children in a row all be kept.
			if ("Avlbty".equals(localName) && parser.allowOrIsChild(2, 4)) { CashBalanceAvailability2 toReturn = new CashBalanceAvailability2(); avlbtys.add(toReturn); return toReturn; }
			// Single-valued elements assign their field. If the same element appears again, only
			// the last one is kept.
			if ("BkTxCd".equals(localName) && parser.allowChild(2, 5)) return bkTxCd = new BankTransactionCodeStructure4();
			if ("Chrgs".equals(localName) && parser.allowChild(2, 6)) return chrgs = new Charges4();
			if ("Intrst".equals(localName) && parser.allowChild(2, 7)) return intrst = new TransactionInterest3();
			if ("RltdPties".equals(localName) && parser.allowChild(2, 8)) return rltdPties = new TransactionParties3();
			if ("RltdAgts".equals(localName) && parser.allowChild(2, 9)) return rltdAgts = new TransactionAgents3();
			if ("Purp".equals(localName) && parser.allowChild(2, 10)) return purp = new Purpose2Choice();
			// Repeating element. Each occurrence adds a new entry to rltdRmtInfs.
			if ("RltdRmtInf".equals(localName) && parser.allowOrIsChild(2, 11)) { RemittanceLocation2 toReturn = new RemittanceLocation2(); rltdRmtInfs.add(toReturn); return toReturn; }
			if ("RmtInf".equals(localName) && parser.allowChild(2, 12)) return rmtInf = new RemittanceInformation7();
			if ("RltdDts".equals(localName) && parser.allowChild(2, 13)) return rltdDts = new TransactionDates2();
			if ("RltdPric".equals(localName) && parser.allowChild(2, 14)) return rltdPric = new TransactionPrice3Choice();
			// Repeating element. Each occurrence adds a new entry to rltdQtiess.
			if ("RltdQties".equals(localName) && parser.allowOrIsChild(2, 15)) { TransactionQuantities2Choice toReturn = new TransactionQuantities2Choice(); rltdQtiess.add(toReturn); return toReturn; }
			if ("FinInstrmId".equals(localName) && parser.allowChild(2, 16)) return finInstrmId = new SecurityIdentification14();
			if ("Tax".equals(localName) && parser.allowChild(2, 17)) return tax = new TaxInformation3();
			if ("RtrInf".equals(localName) && parser.allowChild(2, 18)) return rtrInf = new PaymentReturnReason2();
			if ("CorpActn".equals(localName) && parser.allowChild(2, 19)) return corpActn = new CorporateAction9();
			if ("SfkpgAcct".equals(localName) && parser.allowChild(2, 20)) return sfkpgAcct = new SecuritiesAccount13();
			// Repeating element. Each occurrence adds a new entry to cshDpsts.
			if ("CshDpst".equals(localName) && parser.allowOrIsChild(2, 21)) { CashDeposit1 toReturn = new CashDeposit1(); cshDpsts.add(toReturn); return toReturn; }
			if ("CardTx".equals(localName) && parser.allowChild(2, 22)) return cardTx = new CardTransaction1();
			if ("AddtlTxInf".equals(localName) && parser.allowChild(2, 23)) return addtlTxInf = new Max500Text();
			// Repeating element and the last position, 24, in the sequence.
			if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2, 24)) { SupplementaryData1 toReturn = new SupplementaryData1(); splmtryDatas.add(toReturn); return toReturn; }
		}
		// A null return means the child is not accepted at this point, either because its name is
		// unknown or because it is in the wrong namespace.
		return null;
	}

	/**
	 * Position 2, which is CdtDbtInd, is checked as the last mandatory element once the entry
	 * closes. This rejects an entry that ends before Amt and CdtDbtInd have been read.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(2);
	}

	/**
	 * Writes the children in the order of the schema sequence. Changing this order would produce
	 * output that does not match the positions used in createChild.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Every element is passed here, including null fields. printElement is given the value as
		// is.
		ps.printElement(null, "Refs", refs);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "AmtDtls", amtDtls);
		// Lists are written with printElements, once for each entry in list order. An empty list
		// is passed in the same way.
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
