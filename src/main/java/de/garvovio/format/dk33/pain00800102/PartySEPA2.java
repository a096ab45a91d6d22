/*
 * Wraps a single PrvtId child holding a PersonIdentificationSEPA2. There is no setter, so it is
 * set by the constructor or by createChild when a PrvtId tag arrives in the parent's namespace.
 * endElement runs the parser's last-mandatory check, and printValue writes the child as PrvtId.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPA2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private PersonIdentificationSEPA2 prvtId;

	public PersonIdentificationSEPA2 getPrvtId()
	{
		return prvtId;
	}



	public PartySEPA2(PersonIdentificationSEPA2 prvtId)
	{
		this.prvtId = prvtId;
	}

	public PartySEPA2()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("PrvtId".equals(localName) && parser.allowChild(0)) return prvtId = new PersonIdentificationSEPA2();
		}
		// Any other tag gives null and leaves prvtId as it was.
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
		ps.printElement(null, "PrvtId", prvtId);
	}

}
