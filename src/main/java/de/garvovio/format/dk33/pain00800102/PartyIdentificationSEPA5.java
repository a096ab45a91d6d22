/*
 * Holds a party's name (Nm, a Max70Text) and postal address (PstlAdr). The name is set only by the
 * constructor or by parsing; the address can also be set through its setter. createChild fills
 * both from tags in the parent's namespace, endElement runs the parser's last-mandatory check, and
 * printValue writes Nm before PstlAdr.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA5 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max70Text nm;

	private PostalAddressSEPA pstlAdr;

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

	public PartyIdentificationSEPA5(Max70Text nm)
	{
		this.nm = nm;
	}

	/**
	 * Leaves both fields null until createChild fills them.
	 */
	public PartyIdentificationSEPA5()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max70Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(1)) return pstlAdr = new PostalAddressSEPA();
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
	}

}
