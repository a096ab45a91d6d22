/*
 * Wraps one Cd child of type ExternalLocalInstrument1Code. createChild builds it when a Cd tag
 * arrives in the parent's namespace, and endElement calls checkLastMandatory(0). printValue writes
 * it back as a Cd element. When the object is built in code, the constructor supplies the child
 * instead.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrumentSEPA extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	private ExternalLocalInstrument1Code cd;
	public ExternalLocalInstrument1Code getCd()
	{
		return cd;
	}
	public LocalInstrumentSEPA(ExternalLocalInstrument1Code cd)
	{
		this.cd = cd;
	}
	public LocalInstrumentSEPA()
	{
	}
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Cd".equals(localName) && parser.allowChild(0))
				return cd = new ExternalLocalInstrument1Code();
		}
		return null;
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Cd", cd);
	}
}
