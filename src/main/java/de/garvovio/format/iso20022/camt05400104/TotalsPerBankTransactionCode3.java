package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * TotalsPerBankTransactionCode3
 */
public class TotalsPerBankTransactionCode3 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * NbOfNtries: NumberOfEntries, Max15NumericText
	 * Number of related entries.
	 */
	private Max15NumericText nbOfNtries;
	public Max15NumericText getNbOfNtries() { return nbOfNtries; }
	public void setNbOfNtries(Max15NumericText nbOfNtries) { this.nbOfNtries = nbOfNtries; }
	
	/**
	 * Sum: Sum, DecimalNumber
	 * Sum of all the entries related to the Bank Transaction Code.
	 */
	private DecimalNumber sum;
	public DecimalNumber getSum() { return sum; }
	public void setSum(DecimalNumber sum) { this.sum = sum; }
	
	/**
	 * TtlNetNtry: TotalNetEntry, AmountAndDirection35
	 */
	private AmountAndDirection35 ttlNetNtry;
	public AmountAndDirection35 getTtlNetNtry() { return ttlNetNtry; }
	public void setTtlNetNtry(AmountAndDirection35 ttlNetNtry) { this.ttlNetNtry = ttlNetNtry; }
	
	/**
	 * FcstInd: Forecast, TrueFalseIndicator
	 * Flag set to 'true' if the amounts of the bank transaction are forecasted, set to 'false' if the amounts are booked.
	 */
	private TrueFalseIndicator fcstInd;
	public TrueFalseIndicator getFcstInd() { return fcstInd; }
	public void setFcstInd(TrueFalseIndicator fcstInd) { this.fcstInd = fcstInd; }
	
	/**
	 * BkTxCd: BankTransactionCode, BankTransactionCodeStructure4
	 * Set of elements used to fully identify the type of underlying transaction resulting in the entry.
	 */
	private BankTransactionCodeStructure4 bkTxCd;
	public BankTransactionCodeStructure4 getBkTxCd() { return bkTxCd; }
	
	/**
	 * Avlbty: Availability, CashBalanceAvailability2
	 * Set of elements to provide information relating to availability periods and forecast amounts per Bank Transaction Code.
	 * maxOccurs: unbounded, minOccurs: 0
	 */
	private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);
	public List<CashBalanceAvailability2> getAvlbtys() { return avlbtys; }
	
	/**
	 * constructor
	 */
	public TotalsPerBankTransactionCode3(BankTransactionCodeStructure4 bkTxCd) {
		super();
		this.bkTxCd = bkTxCd;
	}
	
	/**
	 * constructor
	 */
	public TotalsPerBankTransactionCode3() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
		if (parser.isParentUri(namespaceURI)) {
			if ("NbOfNtries".equals(localName) && parser.allowChild(0))
				return nbOfNtries = new Max15NumericText();
			if ("Sum".equals(localName) && parser.allowChild(-1, 1))
				return sum = new DecimalNumber();
			if ("TtlNetNtry".equals(localName) && parser.allowChild(-1, 2))
				return ttlNetNtry = new AmountAndDirection35();
			if ("FcstInd".equals(localName) && parser.allowChild(-1, 3))
				return fcstInd = new TrueFalseIndicator();
			if ("BkTxCd".equals(localName) && parser.allowChild(-1, 4))
				return bkTxCd = new BankTransactionCodeStructure4();
			// Avlbty is accepted with allowOrIsChild(5) and no -1 argument, unlike the optional
			// children before it; it can repeat with any number of entries, including none.
			if ("Avlbty".equals(localName) && parser.allowOrIsChild(5)) {
				CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				avlbtys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// BkTxCd at index 4 is mandatory, while NbOfNtries, Sum, TtlNetNtry and FcstInd before it
		// are optional.
		parser.checkLastMandatory(4);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "NbOfNtries", nbOfNtries);
		ps.printElement(null, "Sum", sum);
		ps.printElement(null, "TtlNetNtry", ttlNetNtry);
		ps.printElement(null, "FcstInd", fcstInd);
		// BkTxCd is printed in position 4, so the output keeps the schema order that the parser
		// enforces.
		ps.printElement(null, "BkTxCd", bkTxCd);
		ps.printElements(null, "Avlbty", avlbtys);
	}
}
