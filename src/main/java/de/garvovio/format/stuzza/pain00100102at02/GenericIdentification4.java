/*
 * Generic identification with two mandatory children, an Id at position 0 and its type at position
 * 1. Parsing creates each child for its matching tag in the parent's namespace, the end check
 * requires both, and printValue writes Id then IdTp.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class GenericIdentification4 extends EbicsElement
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
	 * minOccurs 1 Art der Kennung<br>
	 */
	private Max35Text idTp;

	public Max35Text getIdTp()
	{
		return idTp;
	}

	/**
	 * Sets both mandatory children; there are no setters, so these values are not replaced later
	 * except by parsing.
	 */
	public GenericIdentification4 (Max35Text id, Max35Text idTp)
	{
		this.id = id;
		this.idTp = idTp;
	}

	public GenericIdentification4 ()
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
			if ("IdTp".equals(localName))
			{
				if (parser.allowChild(1))
				{
					this.idTp = new Max35Text();
					return idTp;
				}
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 1 is IdTp's position, so the check reaches the type as the last mandatory child.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "IdTp", idTp);
	}
}
