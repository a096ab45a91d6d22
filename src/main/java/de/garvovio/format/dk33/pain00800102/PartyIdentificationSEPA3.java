/*
 * Wraps a single Id child of type PartySEPA2. It has no setter, so it comes from the constructor
 * or from createChild on an Id tag in the parent's namespace. endElement runs the parser's
 * last-mandatory check, and printValue writes the child back as Id.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA3 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private PartySEPA2 id;

	public PartySEPA2 getId()
	{
		return id;
	}



	public PartyIdentificationSEPA3(PartySEPA2 id)
	{
		this.id = id;
	}

	public PartyIdentificationSEPA3()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Id".equals(localName) && parser.allowChild(0)) return id = new PartySEPA2();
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
		ps.printElement(null, "Id", id);
	}

}
