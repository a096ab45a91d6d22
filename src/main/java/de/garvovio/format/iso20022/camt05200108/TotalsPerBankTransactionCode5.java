/*
 * Holds up to nine children, with Avlbty repeating, read from parsed XML and written back in one
 * fixed order. createChild turns each recognised name into a new object stored in its field, and
 * its position numbers 0 through 8 match the order printValue uses. BkTxCd is the field filled by
 * the one-argument constructor and has no setter. endElement checks position 6, the position at
 * which BkTxCd is created. Avlbty and Dt pass different arguments to their checks than the other
 * children do.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Java class for TotalsPerBankTransactionCode5 complex type.
 * 
 */
public class TotalsPerBankTransactionCode5 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max15NumericText nbOfNtries;

	public Max15NumericText getNbOfNtries() {
		return nbOfNtries;
	}
	
	public void setNbOfNtries(Max15NumericText nbOfNtries) {
		this.nbOfNtries = nbOfNtries;
	}
	private DecimalNumber sum;

	public DecimalNumber getSum() {
		return sum;
	}
	
	public void setSum(DecimalNumber sum) {
		this.sum = sum;
	}
	private AmountAndDirection35 ttlNetNtry;

	public AmountAndDirection35 getTtlNetNtry() {
		return ttlNetNtry;
	}
	
	public void setTtlNetNtry(AmountAndDirection35 ttlNetNtry) {
		this.ttlNetNtry = ttlNetNtry;
	}
	private NumberAndSumOfTransactions1 cdtNtries;

	public NumberAndSumOfTransactions1 getCdtNtries() {
		return cdtNtries;
	}
	
	public void setCdtNtries(NumberAndSumOfTransactions1 cdtNtries) {
		this.cdtNtries = cdtNtries;
	}
	private NumberAndSumOfTransactions1 dbtNtries;

	public NumberAndSumOfTransactions1 getDbtNtries() {
		return dbtNtries;
	}
	
	public void setDbtNtries(NumberAndSumOfTransactions1 dbtNtries) {
		this.dbtNtries = dbtNtries;
	}
	private TrueFalseIndicator fcstInd;

	public TrueFalseIndicator getFcstInd() {
		return fcstInd;
	}
	
	public void setFcstInd(TrueFalseIndicator fcstInd) {
		this.fcstInd = fcstInd;
	}
	private BankTransactionCodeStructure4 bkTxCd;

	public BankTransactionCodeStructure4 getBkTxCd() {
		return bkTxCd;
	}
	
	/**
	 * getAvlbtys returns this list itself and there is no setter, so entries are added by mutating
	 * the returned list.
	 */
	private List<CashAvailability1> avlbtys = new ArrayList<CashAvailability1>(0);

	public List<CashAvailability1> getAvlbtys() {
		return avlbtys;
	}
	private DateAndDateTime2Choice dt;

	public DateAndDateTime2Choice getDt() {
		return dt;
	}
	
	public void setDt(DateAndDateTime2Choice dt) {
		this.dt = dt;
	}
	
	public TotalsPerBankTransactionCode5(BankTransactionCodeStructure4 bkTxCd) {
		this.bkTxCd = bkTxCd;
	}
	
	public TotalsPerBankTransactionCode5() {	
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
				
				if ("NbOfNtries".equals(localName) && parser.allowChild(0)) {
					nbOfNtries = new Max15NumericText();
					return nbOfNtries;
				}
				if ("Sum".equals(localName) && parser.allowChild(-1, 1)) {
					sum = new DecimalNumber();
					return sum;
				}
				if ("TtlNetNtry".equals(localName) && parser.allowChild(-1, 2)) {
					ttlNetNtry = new AmountAndDirection35();
					return ttlNetNtry;
				}
				if ("CdtNtries".equals(localName) && parser.allowChild(-1, 3)) {
					cdtNtries = new NumberAndSumOfTransactions1();
					return cdtNtries;
				}
				if ("DbtNtries".equals(localName) && parser.allowChild(-1, 4)) {
					dbtNtries = new NumberAndSumOfTransactions1();
					return dbtNtries;
				}
				if ("FcstInd".equals(localName) && parser.allowChild(-1, 5)) {
					fcstInd = new TrueFalseIndicator();
					return fcstInd;
				}
				if ("BkTxCd".equals(localName) && parser.allowChild(-1, 6)) {
					bkTxCd = new BankTransactionCodeStructure4();
					return bkTxCd;
				}
				// Each accepted Avlbty adds a new entry rather than replacing one, so three Avlbty
				// elements give a list of three in document order; this check passes only position
				// 7, unlike the (-1, n) pairs used by the earlier children.
				if ("Avlbty".equals(localName) && parser.allowOrIsChild(7)) {
					CashAvailability1 toReturn = new CashAvailability1();
					avlbtys.add(toReturn);
					return toReturn;
				}
				// Dt's check passes 6, the BkTxCd position, as its first argument, where the other
				// single fields pass -1; keep it in step with BkTxCd if positions are renumbered.
				if ("Dt".equals(localName) && parser.allowChild(6, 8)) {
					dt = new DateAndDateTime2Choice();
					return dt;
				}
				
		}
		
		return null;
	}
	
	/**
	 * Runs when the element closes; the 6 must stay equal to the position BkTxCd is given in
	 * createChild.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(6);
		
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		
		ps.printElement(null, "NbOfNtries", nbOfNtries);
		ps.printElement(null, "Sum", sum);
		ps.printElement(null, "TtlNetNtry", ttlNetNtry);
		ps.printElement(null, "CdtNtries", cdtNtries);
		ps.printElement(null, "DbtNtries", dbtNtries);
		ps.printElement(null, "FcstInd", fcstInd);
		ps.printElement(null, "BkTxCd", bkTxCd);
		ps.printElements(null, "Avlbty", avlbtys);
		ps.printElement(null, "Dt", dt);
		
	}
	
}
