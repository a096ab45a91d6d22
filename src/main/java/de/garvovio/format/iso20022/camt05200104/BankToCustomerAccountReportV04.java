/*
 * Holds the top level of an account report message: one group header, a list of reports and a list
 * of supplementary data blocks. While parsing, createChild is called for each child element; it
 * builds the matching object, stores it and returns it to be filled, numbering the children 0, 1
 * and 2 in schema order. When the element closes, endElement hands index 1 to the parser's
 * mandatory check. printValue writes the children back in the same order from the same fields, so
 * a parsed object can be printed again unchanged.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Auszug mit Berichtsdaten.
 * 
 */
public class BankToCustomerAccountReportV04 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private GroupHeader58 grpHdr;

	public GroupHeader58 getGrpHdr()
	{
		return grpHdr;
	}

	/**
	 * Each Rpt element appends one new entry. The getter returns this live list, so edits by
	 * callers change what printValue writes.
	 */
	private List<AccountReport16> rpts = new ArrayList<AccountReport16>(1);
	
	public List<AccountReport16> getRpts()
	{
		return rpts;
	}

	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
	
	public List<SupplementaryData1> getSplmtryDatas()
	{
		return splmtryDatas;
	}

	public BankToCustomerAccountReportV04(GroupHeader58 grpHdr)
	{
		this.grpHdr = grpHdr;
	}
	
	public BankToCustomerAccountReportV04()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("GrpHdr".equals(localName) && parser.allowChild(0))
			{
				// The header is stored and returned in one step. A second GrpHdr, if the parser
				// allows it, replaces the first.
				return grpHdr = new GroupHeader58();
			}
			else if ("Rpt".equals(localName) && parser.allowOrIsChild(1))
			{
				AccountReport16 toReturn = new AccountReport16();
				rpts.add(toReturn);
				return toReturn;
			}
			else if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2))
			{
				SupplementaryData1 toReturn = new SupplementaryData1();
				splmtryDatas.add(toReturn);
				return toReturn;
			}
		}
		// Null for elements from another namespace, for unknown names, and when the parser refuses
		// the position.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Index 1 is the position of Rpt in createChild's numbering.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "GrpHdr", grpHdr);
		ps.printElements(null, "Rpt", rpts);
		ps.printElements(null, "SplmtryData", splmtryDatas);
	}



}
