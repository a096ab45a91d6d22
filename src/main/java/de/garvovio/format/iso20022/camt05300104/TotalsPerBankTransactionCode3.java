/*
 * Models the totals for one bank transaction code: entry count, sum, net amount with direction, a
 * forecast flag, the code itself and a list of availability items. createChild stores each child
 * as it is parsed. endElement checks the mandatory code, and printValue writes the six children in
 * index order, with the availability list last.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TotalsPerBankTransactionCode3 extends de.garvovio.ebics.schema.EbicsElement {

    private static final long serialVersionUID = 1L;

    public Max15NumericText getNbOfNtries() {
		return nbOfNtries;
	}
	public void setNbOfNtries(Max15NumericText value) {
		this.nbOfNtries = value;
	}
	public DecimalNumber getSum() {
		return sum;
	}
	public void setSum(DecimalNumber value) {
		this.sum = value;
	}

	public AmountAndDirection35 getTtlNetNtry() {
		return ttlNetNtry;
	}
	public void setTtlNetNtry(AmountAndDirection35 value) {
		this.ttlNetNtry = value;
	}
	public TrueFalseIndicator getFcstInd() {
		return fcstInd;
	}
	public void setFcstInd(TrueFalseIndicator value) {
		this.fcstInd = value;
	}
	/**
	 * bkTxCd has no setter; it is filled by the one-argument constructor or by parsing a BkTxCd
	 * element.
	 */
	public BankTransactionCodeStructure4 getBkTxCd() {
		return bkTxCd;
	}
	
    private Max15NumericText nbOfNtries;
	
    private DecimalNumber sum;
	
    private AmountAndDirection35 ttlNetNtry;
	
    private TrueFalseIndicator fcstInd;
	
    private BankTransactionCodeStructure4 bkTxCd;
	
    /**
     * getAvlbtys returns this same list, and createChild grows it by one item per Avlbty element.
     */
    private List<CashBalanceAvailability2> avlbtys = new ArrayList<>(0);
	
	public List<CashBalanceAvailability2> getAvlbtys() {
		return avlbtys;
	}
	public TotalsPerBankTransactionCode3(BankTransactionCodeStructure4 bkTxCd) {
		super();
		this.bkTxCd = bkTxCd;
	}
	public TotalsPerBankTransactionCode3() {
		super();
	}

	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(
			ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("NbOfNtries".equals(localName) && parser.allowChild(0))
				return nbOfNtries = new Max15NumericText();
			else if("Sum".equals(localName) && parser.allowChild(-1, 1))
				return sum = new DecimalNumber();
			else if("TtlNetNtry".equals(localName) && parser.allowChild(-1, 2))
				return ttlNetNtry = new AmountAndDirection35();
			else if("FcstInd".equals(localName) && parser.allowChild(-1, 3))
				return fcstInd = new TrueFalseIndicator();
			else if("BkTxCd".equals(localName) && parser.allowChild(-1, 4))
				return bkTxCd = new BankTransactionCodeStructure4();
			else if("Avlbty".equals(localName) && parser.allowOrIsChild(5)) {
				CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				avlbtys.add(toReturn);
				return toReturn;
			}
			
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 4 is the index that createChild gives BkTxCd, so this names BkTxCd as the last mandatory
		// child; Avlbty at index 5 comes after it.
		parser.checkLastMandatory(4);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "NbOfNtries", nbOfNtries);
		ps.printElement(null, "Sum", sum);
		ps.printElement(null, "TtlNetNtry", ttlNetNtry);
		ps.printElement(null, "FcstInd", fcstInd);
		ps.printElement(null, "BkTxCd", bkTxCd);
		ps.printElements(null, "Avlbty", avlbtys);
	}
	

}
