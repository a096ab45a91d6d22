/*
 * Identifies a financial institution and, optionally, its branch. createChild reads FinInstnId as
 * child 0 and BrnchId as child 1. endElement hands index 0 to the parser's mandatory check.
 * printValue writes both children in that order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifikation eines Finanzinstituts und optional seiner Filiale.
 * 
 */
public class BranchAndFinancialInstitutionIdentification5 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private FinancialInstitutionIdentification8 finInstnId;

	public FinancialInstitutionIdentification8 getFinInstnId()
	{
		return finInstnId;
	}

	/**
	 * Only the branch has a setter. The institution part is set by the constructor or by parsing.
	 */
	private BranchData2 brnchId;

	public BranchData2 getBrnchId()
	{
		return brnchId;
	}

	public void setBrnchId(BranchData2 brnchId)
	{
		this.brnchId = brnchId;
	}

	/**
	 * Constructor for writing. The branch can be added afterwards with setBrnchId.
	 */
	public BranchAndFinancialInstitutionIdentification5(FinancialInstitutionIdentification8 finInstnId)
	{
		super();
		this.finInstnId = finInstnId;
	}


	public BranchAndFinancialInstitutionIdentification5()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("FinInstnId".equals(localName) && parser.allowChild(0))
			{
				return finInstnId = new FinancialInstitutionIdentification8();
			}
			else if ("BrnchId".equals(localName) && parser.allowChild(1))
			{
				return brnchId = new BranchData2();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Unlike the two-child code structures, this check passes index 0, the position of
		// FinInstnId, not the last child's index 1.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "FinInstnId", finInstnId);
		ps.printElement(null, "BrnchId", brnchId);
	}



}
