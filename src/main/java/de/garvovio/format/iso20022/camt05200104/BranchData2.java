/*
 * Holds branch data: an id, a name and a postal address. createChild reads these as children 0 to
 * 2 and fills the fields. printValue writes them back in the same order, and the setters allow
 * filling them without parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;

	public Max35Text getId()
	{
		return id;
	}

	public void setId(Max35Text id)
	{
		this.id = id;
	}

	private Max140Text nm;

	public Max140Text getNm()
	{
		return nm;
	}

	public void setNm(Max140Text nm)
	{
		this.nm = nm;
	}

	private PostalAddress6 pstlAdr;

	public PostalAddress6 getPstlAdr()
	{
		return pstlAdr;
	}

	public void setPstlAdr(PostalAddress6 pstlAdr)
	{
		this.pstlAdr = pstlAdr;
	}

	public BranchData2()
	{
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Id".equals(localName) && parser.allowChild(0))
			{
				// Id uses allowChild(0); Nm and PstlAdr pass -1 with their index.
				return id = new Max35Text();
			}
			else if ("Nm".equals(localName) && parser.allowChild(-1, 1))
			{
				return nm = new Max140Text();
			}
			else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 2))
			{
				return pstlAdr = new PostalAddress6();
			}
		}
		// The class has no endElement override, so closing the element runs no mandatory-child
		// check here.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
	}



}
