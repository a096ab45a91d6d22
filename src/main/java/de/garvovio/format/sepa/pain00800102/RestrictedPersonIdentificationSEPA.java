/*
 * Pairs a mandatory identifier (Id, index 0) with a scheme name (SchmeNm, index 1). Parsing fills
 * the two fields in that order, and endElement checks the mandatory children up to index 1.
 * printValue writes Id, then SchmeNm.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSEPA extends EbicsElement
{
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Id must use index 0 and SchmeNm index 1, so the indexes passed to allowChild follow
			// the element order.
			if ("Id".equals(localName) && parser.allowChild(0))
			{
				id = new RestrictedPersonIdentifierSEPA();
				return id;
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1))
			{
				schmeNm = new RestrictedPersonIdentificationSchemeNameSEPA();
				return schmeNm;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Index 1 is SchmeNm, the last of the two children, so the check covers both.
		parser.checkLastMandatory(1);
	}
	
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
	}
	
	private static final long serialVersionUID = 1L;
	private RestrictedPersonIdentifierSEPA id;
	private RestrictedPersonIdentificationSchemeNameSEPA schmeNm;
	
	public RestrictedPersonIdentifierSEPA getId()
	{
		return id;
	}
	
	public RestrictedPersonIdentificationSchemeNameSEPA getSchmeNm()
	{
		return schmeNm;
	}
	
	/**
	 * Both parts are taken as given, for building output without parsing.
	 */
	public RestrictedPersonIdentificationSEPA(
		RestrictedPersonIdentifierSEPA id,
		RestrictedPersonIdentificationSchemeNameSEPA schmeNm)
	{
		this.id = id;
		this.schmeNm = schmeNm;
	}
	
	public RestrictedPersonIdentificationSEPA()
	{
	}
}
