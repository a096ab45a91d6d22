/*
 * Models an element with a FinInstnId child at position 0 and a BrnchId child at position 1.
 * FinInstnId can be set only through the one-argument constructor or by parsing, since it has no
 * setter, while BrnchId has one. When the element closes, endElement asks the parser to check
 * against position 0.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification4 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentification7 finInstnId;

	private BranchData2 brnchId;

	public FinancialInstitutionIdentification7 getFinInstnId()
	{
		return this.finInstnId;
	}

	public BranchData2 getBrnchId()
	{
		return this.brnchId;
	}

	public void setBrnchId( BranchData2 brnchId )
	{
		this.brnchId = brnchId;
	}

	public BranchAndFinancialInstitutionIdentification4( FinancialInstitutionIdentification7 finInstnId )
	{
		this.finInstnId = finInstnId;
	}

	/**
	 * Used by parsing; finInstnId stays null until a FinInstnId child is read.
	 */
	public BranchAndFinancialInstitutionIdentification4()
	{
		// EMPTY
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name )
			throws SAXException
	{
		if (parser.isParentUri( uri ))
		{
			if ("FinInstnId".equals( localName ) && parser.allowChild( 0 ))
			{
				return this.finInstnId = new FinancialInstitutionIdentification7();
			}

			if ("BrnchId".equals( localName ) && parser.allowChild( 1 ))
			{
				return this.brnchId = new BranchData2();
			}
		}

		return null;
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		parser.checkLastMandatory( 0 );
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		// Writes in position order, FinInstnId before BrnchId.
		ps.printElement( null, "FinInstnId", this.finInstnId );
		ps.printElement( null, "BrnchId", this.brnchId );
	}
}
