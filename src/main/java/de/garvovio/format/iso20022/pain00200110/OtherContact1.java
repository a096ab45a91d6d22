/*
 * Holds a contact entry made of a mandatory channel-type text and an identifier text; the parser
 * fills it through createChild, and printValue writes it back in the same two-element order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/*
			-- OthrCtct
		--	ChanlTp : Max4Text,
		-->	Id : Max128Text
			-- !OthrCtct
**/
public class OtherContact1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public OtherContact1()
	{ }

	/**
	 * ChanlTp is position 0 and Id is position 1; any other tag name or namespace returns null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("ChanlTp".equals(localName))
			{
				if(!parser.allowChild(0))
					return null;

				return (chanlTp = new Max4Text());
			}
			else if("Id".equals(localName))
			{
				if(!parser.allowChild(1))
					return null;

				return (id = new Max128Text());
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "ChanlTp", chanlTp);
		ps.printElement(null, "Id", id);
	}

	/**
	 * Set only by parsing or by the one-argument constructor, since unlike id it has no setter.
	 */
	private Max4Text chanlTp;
	public Max4Text getChanlTp() { return chanlTp; }

	private Max128Text id;
	public Max128Text getId() { return id; }
	public void setId(Max128Text id) { this.id = id; }

	public OtherContact1(Max4Text chanlTp)
	{
		this.chanlTp = chanlTp;
	}
}
