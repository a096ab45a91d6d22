/*
 * Wraps one Id child whose value OthrIdentificationCode restricts. While parsing, createChild
 * creates that child for an Id tag in the parent's namespace, and printValue writes it back as Id.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OthrIdentification extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private OthrIdentificationCode id;

	public OthrIdentificationCode getId()
	{
		return id;
	}

	public OthrIdentification(OthrIdentificationCode id)
	{
		this.id = id;
	}

	public OthrIdentification()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Any other tag name or namespace returns null and leaves id unchanged.
			if ("Id".equals(localName) && parser.allowChild(0)) return id = new OthrIdentificationCode();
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
