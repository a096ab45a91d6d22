/*
 * Identifies an organisation by a text Id, an optional OrganisationIdentificationSchemeName1Choice
 * and an issuer. Id is set only by the constructor or while reading; the other two fields have
 * setters. createChild stores each recognised child in its field at indexes 0 to 2 and returns it
 * to the parser, and printValue writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1;
	
	/**
	 * No setter is given, so this changes only through the constructor or createChild.
	 */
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
			if("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
			// The returned choice object handles its own children, so this element keeps only the
			// wrapper.
			if("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			// Issr passes 0 and its place 2; 0 is the index of Id, which endElement also passes to
			// checkLastMandatory.
			if("Issr".equals(localName) && parser.allowChild(0, 2)) return issr = new Max35Text();
		}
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
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
