/*
 * Holds a party's name (Nm), postal address (PstlAdr) and identification (Id). The name has no
 * setter, so it comes only from the constructor or from parsing; the address and Id also have
 * setters. createChild accepts the three tags in the parent's namespace, endElement runs the
 * parser's last-mandatory check, and printValue writes Nm, PstlAdr and Id in that order.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max70Text nm;

	private PostalAddressSEPA pstlAdr;

	private PartySEPAChoice id;

	public Max70Text getNm()
	{
		return nm;
	}



	public PostalAddressSEPA getPstlAdr()
	{
		return pstlAdr;
	}

	public void setPstlAdr(PostalAddressSEPA pstlAdr)
	{
		this.pstlAdr = pstlAdr;
	}

	public PartySEPAChoice getId()
	{
		return id;
	}

	public void setId(PartySEPAChoice id)
	{
		this.id = id;
	}

	/**
	 * Sets only the name; pstlAdr and id stay null until their setters or parsing fill them.
	 */
	public PartyIdentificationSEPA2(Max70Text nm)
	{
		this.nm = nm;
	}

	public PartyIdentificationSEPA2()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max70Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(1)) return pstlAdr = new PostalAddressSEPA();
			if ("Id".equals(localName) && parser.allowChild(0,2)) return id = new PartySEPAChoice();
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
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}

}
