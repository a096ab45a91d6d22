/*
 * Holds a security identification as a Tp text plus an Id text, both of type Max35Text. The fields
 * have no setters, so they are filled only by the two-argument constructor or by parsing.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AlternateSecurityIdentification2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max35Text tp;

	public Max35Text getTp()
	{
		return tp;
	}

	private Max35Text id;

	public Max35Text getId()
	{
		return id;
	}

	public AlternateSecurityIdentification2(Max35Text tp, Max35Text id)
	{
		this.tp = tp;
		this.id = id;
	}

	public AlternateSecurityIdentification2()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Tp takes slot 0 and Id takes slot 1, and printValue writes them in that same order.
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			if ("Id".equals(localName) && parser.allowChild(1))
				return id = new Max35Text();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 1 is the slot of Id in createChild, so the mandatory check at close is tied to Id;
		// moving Id to another slot means changing this number too.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Id", id);
	}
}
