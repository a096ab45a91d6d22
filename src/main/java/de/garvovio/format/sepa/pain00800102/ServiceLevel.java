/*
 * Wraps a single mandatory Cd child of type ExternalServiceLevel1Code. createChild accepts it at
 * index 0 in the parent namespace, endElement checks it, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel extends EbicsElement
{
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Any other name or namespace returns null, so no child is created for it here.
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0))
		{
			cd = new ExternalServiceLevel1Code();
			return cd;
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException
	{
		// A parsed ServiceLevel without Cd fails at this check.
		parser.checkLastMandatory(0);
	}
	
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Cd", cd);
	}
	
	private static final long serialVersionUID = 1L;
	private ExternalServiceLevel1Code cd;
	
	public ExternalServiceLevel1Code getCd()
	{
		return cd;
	}
	
	public ServiceLevel(ExternalServiceLevel1Code cd)
	{
		super();
		this.cd = cd;
	}
	
	public ServiceLevel()
	{
	}
}
