/*
 * Collects entry totals in four parts: overall, credit, debit, and a repeatable list of totals per
 * bank transaction code. Parsing fills the three single fields and appends one list item for each
 * TtlNtriesPerBkTxCd element. printValue writes them back in that order, with the list last
 * through printElements.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TotalTransactions4 extends de.garvovio.ebics.schema.EbicsElement {

    private static final long serialVersionUID = 1L;

    public NumberAndSumOfTransactions4 getTtlNtries() {
		return ttlNtries;
	}
	public void setTtlNtries(NumberAndSumOfTransactions4 value) {
		this.ttlNtries = value;
	}
	public NumberAndSumOfTransactions1 getTtlCdtNtries() {
		return ttlCdtNtries;
	}
	public void setTtlCdtNtries(NumberAndSumOfTransactions1 value) {
		this.ttlCdtNtries = value;
	}
	public NumberAndSumOfTransactions1 getTtlDbtNtries() {
		return ttlDbtNtries;
	}
	public void setTtlDbtNtries(NumberAndSumOfTransactions1 value) {
		this.ttlDbtNtries = value;
	}
	
	
	
    private NumberAndSumOfTransactions4 ttlNtries;
	
    private NumberAndSumOfTransactions1 ttlCdtNtries;
	
    private NumberAndSumOfTransactions1 ttlDbtNtries;

    /**
     * The list starts empty, so an element with no per-code totals prints none.
     * getTtlNtriesPerBkTxCds returns this same list, so callers add items to it directly.
     */
    private List<TotalsPerBankTransactionCode3> ttlNtriesPerBkTxCds = new ArrayList<>(0);
	
	public List<TotalsPerBankTransactionCode3> getTtlNtriesPerBkTxCds() {
		return ttlNtriesPerBkTxCds;
	}

	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(
			ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("TtlNtries".equals(localName) && parser.allowChild(0))
				return ttlNtries = new NumberAndSumOfTransactions4();
			else if("TtlCdtNtries".equals(localName) && parser.allowChild(-1, 1))
				return ttlCdtNtries = new NumberAndSumOfTransactions1();
			else if("TtlDbtNtries".equals(localName) && parser.allowChild(-1, 2))
				return ttlDbtNtries = new NumberAndSumOfTransactions1();
			else if("TtlNtriesPerBkTxCd".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				TotalsPerBankTransactionCode3 toReturn = new TotalsPerBankTransactionCode3();
				ttlNtriesPerBkTxCds.add(toReturn);
				return toReturn;
			}
			
		}
		return null;
	}	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TtlNtries", ttlNtries);
		ps.printElement(null, "TtlCdtNtries", ttlCdtNtries);
		ps.printElement(null, "TtlDbtNtries", ttlDbtNtries);
		ps.printElements(null, "TtlNtriesPerBkTxCd", ttlNtriesPerBkTxCds);
	}
	

}
