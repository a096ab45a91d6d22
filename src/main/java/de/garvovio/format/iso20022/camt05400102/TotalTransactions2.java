/*
 * Models an element of totals: three optional single children and a repeatable list of per-code
 * totals. createChild matches each start tag and either creates the child into its field or
 * appends a new entry to the list. printValue writes them back in the same order, with the list
 * printed as a whole at the end. The list starts empty and is exposed directly through its getter,
 * so callers add entries to it because there is no setter.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TotalTransactions2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private NumberAndSumOfTransactions2 ttlNtries;
	public NumberAndSumOfTransactions2 getTtlNtries() { return this.ttlNtries; }
	public void setTtlNtries(NumberAndSumOfTransactions2 ttlNtries) { this.ttlNtries = ttlNtries; }

	private NumberAndSumOfTransactions1 ttlCdtNtries;
	public NumberAndSumOfTransactions1 getTtlCdtNtries() { return this.ttlCdtNtries; }
	public void setTtlCdtNtries(NumberAndSumOfTransactions1 ttlCdtNtries) { this.ttlCdtNtries = ttlCdtNtries; }

	private NumberAndSumOfTransactions1 ttlDbtNtries;
	public NumberAndSumOfTransactions1 getTtlDbtNtries() { return this.ttlDbtNtries; }
	public void setTtlDbtNtries(NumberAndSumOfTransactions1 ttlDbtNtries) { this.ttlDbtNtries = ttlDbtNtries; }

	/**
	 * Capacity 0 means an element without per-code totals allocates no room. The field is never
	 * reassigned, only added to.
	 */
	private List<TotalsPerBankTransactionCode2> ttlNtriesPerBkTxCds = new ArrayList<TotalsPerBankTransactionCode2>(0);
	public List<TotalsPerBankTransactionCode2> getTtlNtriesPerBkTxCds() { return this.ttlNtriesPerBkTxCds; }

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("TtlNtries".equals(localName) && parser.allowChild(0))
			{
				return(this.ttlNtries = new NumberAndSumOfTransactions2());
			}
			if ("TtlCdtNtries".equals(localName) && parser.allowChild(-1, 1))
			{
				return(this.ttlCdtNtries = new NumberAndSumOfTransactions1());
			}
			if ("TtlDbtNtries".equals(localName) && parser.allowChild(-1, 2))
			{
				return(this.ttlDbtNtries = new NumberAndSumOfTransactions1());
			}
			// Each matched tag appends a fresh entry before returning it. The list therefore keeps
			// document order, and the parser fills the same object that is stored.
			if ("TtlNtriesPerBkTxCd".equals(localName) && parser.allowOrIsChild(-1, 3))
			{
				final TotalsPerBankTransactionCode2 toReturn = new TotalsPerBankTransactionCode2();
				this.ttlNtriesPerBkTxCds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps)
	{
		ps.printElement(null, "TtlNtries", this.ttlNtries);
		ps.printElement(null, "TtlCdtNtries", this.ttlCdtNtries);
		ps.printElement(null, "TtlDbtNtries", this.ttlDbtNtries);
		// The list is passed with the singular tag name, the same name createChild matches for
		// each entry.
		ps.printElements(null, "TtlNtriesPerBkTxCd", this.ttlNtriesPerBkTxCds);
	}
}
