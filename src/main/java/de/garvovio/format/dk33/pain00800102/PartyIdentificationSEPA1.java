/*
 * Holds a party's name (Nm, a Max70Text) and identification (Id, a PartySEPAChoice). Both are
 * filled either through the setters or by createChild while parsing, and printValue writes them
 * back in the order Nm, then Id.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max70Text nm;

	private PartySEPAChoice id;

	public Max70Text getNm()
	{
		return nm;
	}

	public void setNm(Max70Text nm)
	{
		this.nm = nm;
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
	 * This class has no endElement override, so ending this element runs no last-mandatory check
	 * here, unlike its siblings.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max70Text();
			if ("Id".equals(localName) && parser.allowChild(-1,1)) return id = new PartySEPAChoice();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Id", id);
	}

}
