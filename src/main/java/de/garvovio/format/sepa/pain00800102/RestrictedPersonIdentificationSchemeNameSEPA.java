/*
 * Holds a scheme name that has a single Prtry child of type IdentificationSchemeNameSEPA.
 * createChild accepts Prtry only in the parent namespace at index 0, endElement enforces it as
 * mandatory, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSchemeNameSEPA extends EbicsElement
{
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Prtry".equals(localName) && parser.allowChild(0))
			{
				prtry = new IdentificationSchemeNameSEPA();
				return prtry;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Index 0 is the only child, Prtry, so a parsed element without it fails here.
		parser.checkLastMandatory(0);
	}
	
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Prtry", prtry);
	}
	
	private static final long serialVersionUID = 1L;
	private IdentificationSchemeNameSEPA prtry;
	
	public IdentificationSchemeNameSEPA getPrtry()
	{
		return prtry;
	}
	
	public RestrictedPersonIdentificationSchemeNameSEPA(
		IdentificationSchemeNameSEPA prtry)
	{
		super();
		this.prtry = prtry;
	}
	
	public RestrictedPersonIdentificationSchemeNameSEPA()
	{
	}
}
