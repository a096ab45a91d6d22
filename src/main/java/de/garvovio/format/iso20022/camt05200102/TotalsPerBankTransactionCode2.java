package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Totals of reported entries, per bank transaction code, for a specific credit and debit indicator (if present) and reporting status.
 *
 */
public class TotalsPerBankTransactionCode2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Total number of reported entries for a specific bank transaction code, at the account servicer's discretion. As this element is defined as optional rather than mandatory, it is essential that documentation of the rules and principles governing its use is shared freely between an account owner and its account servicers.
	 */
	private Max15NumericText nbOfNtries;

	/**
	 * Total monetary value of the reported entries, expressed in the currency specified.
	 */
	private DecimalNumber sum;

	/**
	 * Total net amount (ie the difference between the sum of credit transactions and the sum of debit transactions).
	 */
	private DecimalNumber ttlNetNtryAmt;

	/**
	 * Indicates whether the net total amount is a credit or a debit.
	 */
	private CreditDebitCode cdtDbtInd;

	/**
	 * Flag to identify forecasted entries.
	 */
	private TrueFalseIndicator fcstInd;

	/**
	 * Bank transaction code set, to which the specific reported entries apply.
	 */
	private BankTransactionCodeStructure4 bkTxCd;

	public Max15NumericText getNbOfNtries() {
		return this.nbOfNtries;
	}

	public void setNbOfNtries(Max15NumericText nbOfNtries) {
		this.nbOfNtries = nbOfNtries;
	}

	public DecimalNumber getSum() {
		return this.sum;
	}

	public void setSum(DecimalNumber sum) {
		this.sum = sum;
	}

	public DecimalNumber getTtlNetNtryAmt() {
		return this.ttlNetNtryAmt;
	}

	public void setTtlNetNtryAmt(DecimalNumber ttlNetNtryAmt) {
		this.ttlNetNtryAmt = ttlNetNtryAmt;
	}

	public CreditDebitCode getCdtDbtInd() {
		return this.cdtDbtInd;
	}

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	public TrueFalseIndicator getFcstInd() {
		return this.fcstInd;
	}

	public void setFcstInd(TrueFalseIndicator fcstInd) {
		this.fcstInd = fcstInd;
	}

	public BankTransactionCodeStructure4 getBkTxCd() {
		return this.bkTxCd;
	}

	/**
	 * Identifies the availability dates and the associated amount of the balance.
	 */
	private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);

	public List<CashBalanceAvailability2> getAvlbtys() {
		return this.avlbtys;
	}

	/**
	 * Sets only the bank transaction code, which endElement requires.
	 */
	public TotalsPerBankTransactionCode2(BankTransactionCodeStructure4 bkTxCd) {
		this.bkTxCd = bkTxCd;
	}

	public TotalsPerBankTransactionCode2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Slots 0 to 6 must match the schema order, from NbOfNtries through Avlbty. A child
			// that arrives after a later slot has been used is not accepted.
			if("NbOfNtries".equals(localName) && parser.allowChild(0))
				return this.nbOfNtries = new Max15NumericText();

			if("Sum".equals(localName) && parser.allowChild(-1, 1))
				return this.sum = new DecimalNumber();

			if("TtlNetNtryAmt".equals(localName) && parser.allowChild(-1, 2))
				return this.ttlNetNtryAmt = new DecimalNumber();

			if("CdtDbtInd".equals(localName) && parser.allowChild(-1, 3))
				return this.cdtDbtInd = new CreditDebitCode();

			if("FcstInd".equals(localName) && parser.allowChild(-1, 4))
				return this.fcstInd = new TrueFalseIndicator();

			if("BkTxCd".equals(localName) && parser.allowChild(-1, 5))
				return this.bkTxCd = new BankTransactionCodeStructure4();

			// Avlbty repeats in slot 6. Unlike the other children it passes no -1, so its call
			// differs from the optional-slot pattern above.
			if("Avlbty".equals(localName) && parser.allowOrIsChild(6)) {
				CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				this.avlbtys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	/**
	 * Slot 5 (BkTxCd) is the last mandatory child, so totals without a bank transaction code are
	 * rejected at the closing tag.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(5);
	}

	/**
	 * Field order here must match the slot order, or re-parsing the output would fail.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "NbOfNtries", this.nbOfNtries);
		ps.printElement(null, "Sum", this.sum);
		ps.printElement(null, "TtlNetNtryAmt", this.ttlNetNtryAmt);
		ps.printElement(null, "CdtDbtInd", this.cdtDbtInd);
		ps.printElement(null, "FcstInd", this.fcstInd);
		ps.printElement(null, "BkTxCd", this.bkTxCd);
		ps.printElements(null, "Avlbty", this.avlbtys);
	}

}
