/*
 * Models an identifier with an optional scheme name and issuer. While XML is read, createChild
 * builds the matching child object and endElement runs the closing check. printValue writes the
 * children back in Id, SchmeNm, Issr order. Id has no setter, so it is set only through the
 * constructor or by parsing.
 */
package de.garvovio.format.iso20022.pain00100103;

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

	public GenericOrganisationIdentification1() { } 

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			// Each accepted child is stored in its field and returned as that same instance, so
			// what is read into it stays reachable through the getter. A name the parser does not
			// accept yields null.
			if("Id".equals(localName) && parser.allowChild(0))
				return id = new Max35Text();
			
			if("SchmeNm".equals(localName) && parser.allowChild(1))
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			
			if("Issr".equals(localName) && parser.allowChild(0, 2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The argument 0 equals the index createChild passes for Id.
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
