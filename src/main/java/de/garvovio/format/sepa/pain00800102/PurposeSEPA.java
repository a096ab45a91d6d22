/*
 * Wraps a single Cd child carrying an ExternalPurpose1Code. Parsing accepts only Cd in the parent
 * namespace, endElement checks the mandatory child at index 0, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PurposeSEPA extends EbicsElement
{
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0))
		{
			cd = new ExternalPurpose1Code();
			return cd;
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
	
	private static final long serialVersionUID = 1L;
	private ExternalPurpose1Code cd;
	
	public ExternalPurpose1Code getCd()
	{
		return cd;
	}
	
	/**
	 * Sets cd directly so an instance can be built for output without parsing.
	 */
	public PurposeSEPA(ExternalPurpose1Code cd)
	{
		super();
		this.cd = cd;
	}
	
	public PurposeSEPA()
	{
	}
}
