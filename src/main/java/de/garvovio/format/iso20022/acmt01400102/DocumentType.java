/*
 * Holds the single AcctRpt child of the Document tag. createChild creates and stores it when that
 * tag arrives in the parent's namespace and the parser check with index 0 passes; endElement runs
 * the mandatory check with that same index, and printValue writes it back out.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Class repräsentiert das Tag &lt;Document&gt;.
 */
public class DocumentType extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	/**
	 * AccountReportV02
	 */
	private AccountReportV02 acctRpt;

	/**
	 * No setter: the report comes only from the constructor or from parsing.
	 */
	public AccountReportV02 getAcctRpt()
	{
		return acctRpt;
	}

	/**
	 * Standard constructor.
	 */
	public DocumentType(AccountReportV02 acctRpt)
	{
		this.acctRpt = acctRpt;
	}

	public DocumentType()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
		String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("AcctRpt".equals(localName) && parser.allowChild(0))
			{
				return acctRpt = new AccountReportV02();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "AcctRpt", acctRpt);
	}
}
