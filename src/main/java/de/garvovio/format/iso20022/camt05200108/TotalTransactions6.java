/*
 * Holds four kinds of child: three single NumberAndSumOfTransactions values and a repeating list
 * of TotalsPerBankTransactionCode5. During parsing, createChild maps each child name in the parent
 * namespace to a fresh object, stores it in the matching field and returns it for filling. The
 * position numbers passed to the parser checks run 0 to 3 in the same order that printValue writes
 * the elements. There is no endElement override here, so this class adds no closing check of its
 * own.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Java class for TotalTransactions6 complex type.
 * 
 */
public class TotalTransactions6 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private NumberAndSumOfTransactions4 ttlNtries;

	public NumberAndSumOfTransactions4 getTtlNtries() {
		return ttlNtries;
	}
	
	public void setTtlNtries(NumberAndSumOfTransactions4 ttlNtries) {
		this.ttlNtries = ttlNtries;
	}
	private NumberAndSumOfTransactions1 ttlCdtNtries;

	public NumberAndSumOfTransactions1 getTtlCdtNtries() {
		return ttlCdtNtries;
	}
	
	public void setTtlCdtNtries(NumberAndSumOfTransactions1 ttlCdtNtries) {
		this.ttlCdtNtries = ttlCdtNtries;
	}
	private NumberAndSumOfTransactions1 ttlDbtNtries;

	public NumberAndSumOfTransactions1 getTtlDbtNtries() {
		return ttlDbtNtries;
	}
	
	public void setTtlDbtNtries(NumberAndSumOfTransactions1 ttlDbtNtries) {
		this.ttlDbtNtries = ttlDbtNtries;
	}
	/**
	 * Starts empty and has no setter; callers and the parser add entries to the list that
	 * getTtlNtriesPerBkTxCds returns.
	 */
	private List<TotalsPerBankTransactionCode5> ttlNtriesPerBkTxCds = new ArrayList<TotalsPerBankTransactionCode5>(0);

	public List<TotalsPerBankTransactionCode5> getTtlNtriesPerBkTxCds() {
		return ttlNtriesPerBkTxCds;
	}
	
	public TotalTransactions6() {	
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
				
				if ("TtlNtries".equals(localName) && parser.allowChild(0)) {
					ttlNtries = new NumberAndSumOfTransactions4();
					return ttlNtries;
				}
				// Only the first child passes a single position; the later single children pass -1
				// together with their own position, 1 and 2.
				if ("TtlCdtNtries".equals(localName) && parser.allowChild(-1, 1)) {
					ttlCdtNtries = new NumberAndSumOfTransactions1();
					return ttlCdtNtries;
				}
				if ("TtlDbtNtries".equals(localName) && parser.allowChild(-1, 2)) {
					ttlDbtNtries = new NumberAndSumOfTransactions1();
					return ttlDbtNtries;
				}
				// Unlike the single fields, each accepted TtlNtriesPerBkTxCd appends a new object
				// instead of replacing one, so two such elements give a list of size 2 in document
				// order.
				if ("TtlNtriesPerBkTxCd".equals(localName) && parser.allowOrIsChild(-1, 3)) {
					TotalsPerBankTransactionCode5 toReturn = new TotalsPerBankTransactionCode5();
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
