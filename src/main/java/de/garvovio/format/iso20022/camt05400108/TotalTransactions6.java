/*
 * Holds the totals block of a statement: overall entries, credit entries, debit entries, and a
 * repeatable list of totals per bank transaction code. createChild matches each tag in the parent
 * namespace to a new child object, stores it in its field or appends it to the list, and returns
 * it so its content is read into it. printValue writes the same four tags in the same order, which
 * is also the order of the indices 0 to 3 passed to the parser.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TotalTransactions6 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private NumberAndSumOfTransactions4 ttlNtries;
	/**
	 * @return the ttlNtries
	 */
	public NumberAndSumOfTransactions4 getTtlNtries()
	{
		return ttlNtries;
	}
	
	/**
	 * @param ttlNtries the ttlNtries to set
	 */
	public void setTtlNtries(NumberAndSumOfTransactions4 ttlNtries)
	{
		this.ttlNtries = ttlNtries;
	}
	
	private NumberAndSumOfTransactions1 ttlCdtNtries;
	/**
	 * @return the ttlCdtNtries
	 */
	public NumberAndSumOfTransactions1 getTtlCdtNtries()
	{
		return ttlCdtNtries;
	}
	
	/**
	 * @param ttlCdtNtries the ttlCdtNtries to set
	 */
	public void setTtlCdtNtries(NumberAndSumOfTransactions1 ttlCdtNtries)
	{
		this.ttlCdtNtries = ttlCdtNtries;
	}
	
	private NumberAndSumOfTransactions1 ttlDbtNtries;
	/**
	 * @return the ttlDbtNtries
	 */
	public NumberAndSumOfTransactions1 getTtlDbtNtries()
	{
		return ttlDbtNtries;
	}
	
	/**
	 * @param ttlDbtNtries the ttlDbtNtries to set
	 */
	public void setTtlDbtNtries(NumberAndSumOfTransactions1 ttlDbtNtries)
	{
		this.ttlDbtNtries = ttlDbtNtries;
	}
	
	/**
	 * Has no setter, so callers add to this list directly, just as createChild does. It starts
	 * empty, so printElements is handed an empty list, not null, when no such tag was read.
	 */
	private List<TotalsPerBankTransactionCode5> ttlNtriesPerBkTxCds=new ArrayList<TotalsPerBankTransactionCode5>(0);
	/**
	 * @return the ttlNtriesPerBkTxCds
	 */
	public List<TotalsPerBankTransactionCode5> getTtlNtriesPerBkTxCds()
	{
		return ttlNtriesPerBkTxCds;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// A tag from any other namespace, or a name not listed below, falls through to the null
		// return.
		if (parser.isParentUri(uri))
		{
			if ("TtlNtries".equals(localName))
			{
				if (parser.allowChild(0))
					return ttlNtries = new NumberAndSumOfTransactions4();
			}
			if ("TtlCdtNtries".equals(localName))
			{
				if (parser.allowChild(-1, 1))
					return ttlCdtNtries = new NumberAndSumOfTransactions1();
			}
			if ("TtlDbtNtries".equals(localName))
			{
				if (parser.allowChild(-1, 2))
					return ttlDbtNtries = new NumberAndSumOfTransactions1();
			}
			if ("TtlNtriesPerBkTxCd".equals(localName))
			{
				// The one repeated child goes through allowOrIsChild instead of allowChild. Each
				// accepted tag becomes a new object at the end of the list, so three
				// TtlNtriesPerBkTxCd tags give three entries in reading order.
				if (parser.allowOrIsChild(-1, 3))
				{
					TotalsPerBankTransactionCode5 toReturn=new TotalsPerBankTransactionCode5();
					ttlNtriesPerBkTxCds.add(toReturn);
					return toReturn;
				}
			}
		}
		
		return null;
	}

	/**
	 * This class has no endElement override, unlike TotalsPerBankTransactionCode5, so no
	 * checkLastMandatory call runs when this element closes.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null,"TtlNtries",ttlNtries);
		ps.printElement(null,"TtlCdtNtries",ttlCdtNtries);
		ps.printElement(null,"TtlDbtNtries",ttlDbtNtries);
		ps.printElements(null,"TtlNtriesPerBkTxCd",ttlNtriesPerBkTxCds);
	}
	
	
}
