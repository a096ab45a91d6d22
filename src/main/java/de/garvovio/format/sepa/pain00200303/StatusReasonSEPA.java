/*
 * Wraps a single external status reason code, Cd, which comes either from the constructor or from
 * the parser when the Cd tag appears, and prints it under the same tag.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StatusReasonSEPA extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	private ExternalStatusReason1Code cd;

	public ExternalStatusReason1Code getCd()
	{
		return cd;
	}

	public StatusReasonSEPA(ExternalStatusReason1Code cd)
	{
		this.cd = cd;
	}

	public StatusReasonSEPA()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0))
			return cd = new ExternalStatusReason1Code();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// At the closing tag, slot 0 (the Cd slot) is passed to checkLastMandatory, so the parser
		// checks Cd before the element is finished.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Cd", cd);
	}

}
