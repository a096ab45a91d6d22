/*
 * Maps an element with Id, Nm and PstlAdr children, at positions 0 to 2, onto three settable
 * fields. createChild fills the fields during parsing, and printValue writes them back in the same
 * order. It has no constructor arguments and no endElement check.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max35Text id;

	private Max140Text nm;

	private PostalAddress6 pstlAdr;

	public Max35Text getId()
	{
		return this.id;
	}

	public void setId( Max35Text id )
	{
		this.id = id;
	}

	public Max140Text getNm()
	{
		return this.nm;
	}

	public void setNm( Max140Text nm )
	{
		this.nm = nm;
	}

	public PostalAddress6 getPstlAdr()
	{
		return this.pstlAdr;
	}

	public void setPstlAdr( PostalAddress6 pstlAdr )
	{
		this.pstlAdr = pstlAdr;
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name )
			throws SAXException
	{
		if (parser.isParentUri( uri ))
		{
			// Id uses the single-argument allowChild form, while Nm and PstlAdr pass -1 ahead of
			// their index, the same pattern AmendmentInformationDetails6 uses.
			if ("Id".equals( localName ) && parser.allowChild( 0 ))
			{
				return this.id = new Max35Text();
			}

			if ("Nm".equals( localName ) && parser.allowChild( -1, 1 ))
			{
				return this.nm = new Max140Text();
			}

			if ("PstlAdr".equals( localName ) && parser.allowChild( -1, 2 ))
			{
				return this.pstlAdr = new PostalAddress6();
			}
		}
		// Unknown names, or names from another namespace, give null.
		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElement( null, "Id", this.id );
		ps.printElement( null, "Nm", this.nm );
		ps.printElement( null, "PstlAdr", this.pstlAdr );
	}
}
