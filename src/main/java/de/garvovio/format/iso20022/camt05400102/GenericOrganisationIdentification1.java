/*
 * Holds a generic organisation identifier: an Id text, a SchmeNm of type
 * OrganisationIdentificationSchemeName1Choice, and an Issr text. Only SchmeNm and Issr have
 * setters. createChild creates each child into its field as the parser reports it, so the parsed
 * objects are the ones the getters return. printValue writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;
	public Max35Text getId() { return id; }
	
	private OrganisationIdentificationSchemeName1Choice schmeNm;
	public OrganisationIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
	public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
	
	private Max35Text issr;
	public Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }
	
	public GenericOrganisationIdentification1(Max35Text id) { this.id = id; }
	public GenericOrganisationIdentification1() {}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Id".equals(localName) && parser.allowChild(0))
			{
				return id = new Max35Text();
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1))
			{
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			}
			// Issr passes 0 before its own number 2, whereas SchmeNm passes only 1. The numbers 0,
			// 1 and 2 follow the print order.
			if ("Issr".equals(localName) && parser.allowChild(0, 2))
			{
				return issr = new Max35Text();
			}
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser)
		throws SAXException
	{
		// Passes 0, the allowChild number of Id, the only field the constructor takes.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream out)
	{
		out.printElement(null, "Id", id);
		out.printElement(null, "SchmeNm", schmeNm);
		out.printElement(null, "Issr", issr);
	}
}
