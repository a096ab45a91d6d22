/*
 * Pairs a FinInstnId with a BrnchId, parsed into fields at positions 0 and 1 and printed in that
 * order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification5 extends EbicsElement
{
	private static final long serialVersionUID=1l;

	/**
	 * Has no setter: it is fixed by the one-argument constructor or created during parsing, while
	 * brnchId can also be set afterwards.
	 */
	private FinancialInstitutionIdentification8 finInstnId;

	public FinancialInstitutionIdentification8 getFinInstnId()
	{
		return (finInstnId);
	}

	private BranchData2 brnchId;

	public BranchData2 getBrnchId()
	{
		return (brnchId);
	}

	public void setBrnchId(BranchData2 brnchId)
	{
		this.brnchId=brnchId;
	}

	public BranchAndFinancialInstitutionIdentification5(FinancialInstitutionIdentification8 finInstnId)
	{
		this.finInstnId=finInstnId;
	}

	public BranchAndFinancialInstitutionIdentification5()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("FinInstnId".equals(localName) && parser.allowChild(0))
				return (finInstnId=new FinancialInstitutionIdentification8());
			if ("BrnchId".equals(localName) && parser.allowChild(1))
				return (brnchId=new BranchData2());
		}

		return (null);
	}

	/**
	 * Runs the parser's last-mandatory check with position 0 once the element closes, the position
	 * used for FinInstnId.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	/**
	 * Both fields go to printElement even when null, with FinInstnId first.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null,"FinInstnId",finInstnId);
		ps.printElement(null,"BrnchId",brnchId);
	}
}
