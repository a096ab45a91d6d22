package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide the total number and sum of erroneous entries received by the agent.
 *
 */
public class TotalTransactions2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Total number and total amount (including the sign of the amount) of movements reported in the entry.
	 */
	private NumberAndSumOfTransactions2 ttlNtries;
	
	/**
	 * Total number and total amount of credit movements reported in the entry. Only used if credit and debit movements are reported.
	 */
	private NumberAndSumOfTransactions1 ttlCdtNtries;
	
	/**
	 * Total number and total amount of debit movements reported in the entry. Only used if credit and debit movements are reported.
	 */
	private NumberAndSumOfTransactions1 ttlDbtNtries;
	
	/**
	 * Total number and total amount for a specific bank transaction code, to be defined in a repetitive block.
	 */
	private List<TotalsPerBankTransactionCode2> ttlNtriesPerBkTxCds;
	
	public NumberAndSumOfTransactions2 getTtlNtries() {
		return this.ttlNtries;
	}
	
	public void setTtlNtries(NumberAndSumOfTransactions2 ttlNtries) {
		this.ttlNtries = ttlNtries;
	}

	public NumberAndSumOfTransactions1 getTtlCdtNtries() {
		return this.ttlCdtNtries;
	}
	
	public void setTtlCdtNtries(NumberAndSumOfTransactions1 ttlCdtNtries) {
		this.ttlCdtNtries = ttlCdtNtries;
	}

	public NumberAndSumOfTransactions1 getTtlDbtNtries() {
		return this.ttlDbtNtries;
	}
	
	public void setTtlDbtNtries(NumberAndSumOfTransactions1 ttlDbtNtries) {
		this.ttlDbtNtries = ttlDbtNtries;
	}

	public List<TotalsPerBankTransactionCode2> getTtlNtriesPerBkTxCds() {
		return this.ttlNtriesPerBkTxCds;
	}

	/**
	 * The list starts empty rather than null, so the getter can be added to directly and printing
	 * works with no per-code totals.
	 */
	public TotalTransactions2() {
		this.ttlNtriesPerBkTxCds = new ArrayList<TotalsPerBankTransactionCode2>(0);
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Slots 0 to 3 fix the order TtlNtries, credit totals, debit totals, then per-code
			// totals. Every child is optional.
			if("TtlNtries".equals(localName) && parser.allowChild(0))
				return this.ttlNtries = new NumberAndSumOfTransactions2();

			if("TtlCdtNtries".equals(localName) && parser.allowChild(-1, 1))
				return this.ttlCdtNtries = new NumberAndSumOfTransactions1();

			if("TtlDbtNtries".equals(localName) && parser.allowChild(-1, 2))
				return this.ttlDbtNtries = new NumberAndSumOfTransactions1();

			// allowOrIsChild lets slot 3 repeat, so every TtlNtriesPerBkTxCd element adds one more
			// list entry in document order.
			if("TtlNtriesPerBkTxCd".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				TotalsPerBankTransactionCode2 toReturn = new TotalsPerBankTransactionCode2();
				this.ttlNtriesPerBkTxCds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	/**
	 * printElements writes one element for each list entry, keeping the order in which they were
	 * parsed or added.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TtlNtries", this.ttlNtries);
		ps.printElement(null, "TtlCdtNtries", this.ttlCdtNtries);
		ps.printElement(null, "TtlDbtNtries", this.ttlDbtNtries);
		ps.printElements(null, "TtlNtriesPerBkTxCd", this.ttlNtriesPerBkTxCds);
	}
	
}
