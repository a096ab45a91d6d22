package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * TotalTransactions4
 */
public class TotalTransactions4 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * TtlNtries: TotalEntries, NumberAndSumOfTransactions4
	 * Total Number of all entries without regard to Debit or Credit indicators.
	 */
	private NumberAndSumOfTransactions4 ttlNtries;
	public NumberAndSumOfTransactions4 getTtlNtries() { return ttlNtries; }
	public void setTtlNtries(NumberAndSumOfTransactions4 ttlNtries) { this.ttlNtries = ttlNtries; }
	
	/**
	 * TtlCdtNtries: TotalCreditEntries, NumberAndSumOfTransactions1
	 * Total number of all credit entries without regard to Credit indicator.
	 */
	private NumberAndSumOfTransactions1 ttlCdtNtries;
	public NumberAndSumOfTransactions1 getTtlCdtNtries() { return ttlCdtNtries; }
	public void setTtlCdtNtries(NumberAndSumOfTransactions1 ttlCdtNtries) { this.ttlCdtNtries = ttlCdtNtries; }
	
	/**
	 * TtlDbtNtries: TotalDebitEntries, NumberAndSumOfTransactions1
	 * Total number of all debit entries without regard to Debit indicator.
	 */
	private NumberAndSumOfTransactions1 ttlDbtNtries;
	public NumberAndSumOfTransactions1 getTtlDbtNtries() { return ttlDbtNtries; }
	public void setTtlDbtNtries(NumberAndSumOfTransactions1 ttlDbtNtries) { this.ttlDbtNtries = ttlDbtNtries; }
	
	/**
	 * TtlNtriesPerBkTxCd: TotalEntriesPerBankTransactionCode, TotalsPerBankTransactionCode3
	 * Set of elements to provide total entries per Bank Transaction Code for entries.
	 * maxOccurs: unbounded, minOccurs: 0
	 */
	private List<TotalsPerBankTransactionCode3> ttlNtriesPerBkTxCds = new ArrayList<TotalsPerBankTransactionCode3>(0);
	public List<TotalsPerBankTransactionCode3> getTtlNtriesPerBkTxCds() { return ttlNtriesPerBkTxCds; }
	
	/**
	 * constructor
	 */
	public TotalTransactions4() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
		if (parser.isParentUri(namespaceURI)) {
			if ("TtlNtries".equals(localName) && parser.allowChild(0))
				return ttlNtries = new NumberAndSumOfTransactions4();
			if ("TtlCdtNtries".equals(localName) && parser.allowChild(-1, 1))
				return ttlCdtNtries = new NumberAndSumOfTransactions1();
			if ("TtlDbtNtries".equals(localName) && parser.allowChild(-1, 2))
				return ttlDbtNtries = new NumberAndSumOfTransactions1();
			// allowOrIsChild lets index 3 repeat, which is how the unbounded list of totals per
			// bank transaction code is accepted.
			if ("TtlNtriesPerBkTxCd".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				TotalsPerBankTransactionCode3 toReturn = new TotalsPerBankTransactionCode3();
				// The new entry is added to the list before it is returned, so it is filled in
				// place while it is being parsed.
				ttlNtriesPerBkTxCds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Every child is optional because no endElement check is made; if the list is empty, no
		// TtlNtriesPerBkTxCd elements are printed.
		ps.printElement(null, "TtlNtries", ttlNtries);
		ps.printElement(null, "TtlCdtNtries", ttlCdtNtries);
		ps.printElement(null, "TtlDbtNtries", ttlDbtNtries);
		ps.printElements(null, "TtlNtriesPerBkTxCd", ttlNtriesPerBkTxCds);
	}
}
