/*
 * Generic identification with a mandatory Id at position 0 and an optional issuer at position 1.
 * createChild creates and stores the child for a matching tag, the end check requires the Id, and
 * printValue writes both in position order.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class GenericIdentification3 extends EbicsElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	/** 
	 * minOccurs 1 Kennung<br>
	 */
	private Max35Text id;

	public Max35Text getId()
	{
		return id;
	}

	/** 
	 * minOccurs 0 Aussteller der Kennung<br>
	 */
	private Max35Text issr;

	public Max35Text getIssr()
	{
		return issr;
	}

	public void setIssr(Max35Text issr)
	{
		this.issr = issr;
	}

	/**
	 * Only the mandatory Id is set; the issuer stays null until setIssr is called.
	 */
	public GenericIdentification3 (Max35Text id)
	{
		this.id = id;
	}

	public GenericIdentification3 ()
	{
		super();
	}

	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String namespace) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Id".equals(localName))
			{
				if (parser.allowChild(0))
				{
					this.id = new Max35Text();
					return id;
				}
			}
			else
			if ("Issr".equals(localName))
			{
				if (parser.allowChild(1))
				{
					this.issr = new Max35Text();
					return issr;
				}
			}
		}
		// Unknown tags, other namespaces or children refused at their position give null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 0 is the Id's position and the last mandatory child, since Issr is optional.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Issr", issr);
	}
}
