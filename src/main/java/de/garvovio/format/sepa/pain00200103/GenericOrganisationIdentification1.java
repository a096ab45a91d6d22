/*
 * Holds an organisation identifier made of an Id text, an optional scheme-name choice and an
 * optional issuer text. The fields are filled either through the constructor and setters or by the
 * parser through createChild. The constructor takes only id, while SchmeNm and Issr have setters.
 * printValue writes the three children in the fixed order Id, SchmeNm, Issr.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	private OrganisationIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;
	public Max35Text getId()
	{
		return id;
	}
	public OrganisationIdentificationSchemeName1Choice getSchmeNm()
	{
		return schmeNm;
	}
	public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm)
	{
		this.schmeNm = schmeNm;
	}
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new Max35Text();
			if ("SchmeNm".equals(localName) && parser.allowChild(1))
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			// Issr passes both 0 and 2 to allowChild, where Id passes only 0 and SchmeNm only 1.
			// The indexes 0, 1, 2 run in the same order in which printValue emits the children.
			if ("Issr".equals(localName) && parser.allowChild(0, 2))
				return issr = new Max35Text();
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
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
