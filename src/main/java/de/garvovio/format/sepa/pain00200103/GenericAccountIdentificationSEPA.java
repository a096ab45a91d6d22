/*
 * Wraps a single Id child of type RestrictedSMNDACode. The parser builds it when an Id tag arrives
 * in the parent's namespace, endElement calls checkLastMandatory(0), and printValue writes it back
 * as an Id element.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentificationSEPA extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	private RestrictedSMNDACode id;
	public RestrictedSMNDACode getId()
	{
		return id;
	}
	public GenericAccountIdentificationSEPA(RestrictedSMNDACode id)
	{
		this.id = id;
	}
	public GenericAccountIdentificationSEPA()
	{
	}
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Any other tag, or an Id in another namespace, falls through to null, so this class
			// offers no child for it.
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new RestrictedSMNDACode();
		}
		return null;
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
	}
}
