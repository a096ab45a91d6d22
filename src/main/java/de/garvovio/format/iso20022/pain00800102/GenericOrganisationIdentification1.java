/*
 * Generic organisation identifier: a mandatory Max35Text Id, plus an optional organisation
 * scheme-name choice and an optional issuer. createChild creates and stores each recognised child,
 * endElement demands the mandatory Id, and printValue writes Id, SchmeNm and Issr in sequence. Id
 * can be supplied only by the one-argument constructor or by parsing.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId()
	{
		return id;
	}
	
	private OrganisationIdentificationSchemeName1Choice schmeNm;

	public OrganisationIdentificationSchemeName1Choice getSchmeNm()
	{
		return schmeNm;
	}
	
	public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm)
	{
		this.schmeNm = schmeNm;
	}
	private Max35Text issr;

	public Max35Text getIssr()
	{
		return issr;
	}
	
	public void setIssr(Max35Text issr)
	{
		this.issr = issr;
	}

	public GenericOrganisationIdentification1(Max35Text id)
	{
		this.id = id;
	}

	public GenericOrganisationIdentification1()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("Id".equals(localName) && parser.allowChild(0))
				return id = new Max35Text();
			// SchmeNm at 1 sits right after the mandatory Id, so it uses the single-argument form.
			// Issr at 2 also names 0, Id's position, since SchmeNm between them may be missing.
			if("SchmeNm".equals(localName) && parser.allowChild(1))
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			if("Issr".equals(localName) && parser.allowChild(0,2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 0 marks Id as the last mandatory child; SchmeNm and Issr may be absent.
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		// Output order is Id, SchmeNm, Issr, matching createChild positions 0, 1 and 2.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
