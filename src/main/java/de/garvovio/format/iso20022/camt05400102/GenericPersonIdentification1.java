/*
 * Holds a generic person identifier: an Id text, a SchmeNm of type
 * PersonIdentificationSchemeName1Choice, and an Issr text. Only SchmeNm and Issr have setters.
 * createChild stores each new child in its field before returning it, so the parser fills the
 * object that the getter later returns. printValue writes the three fields in the order of their
 * allowChild numbers.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;
	public Max35Text getId() { return id; }
	
	private PersonIdentificationSchemeName1Choice schmeNm;
	public PersonIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
	public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
	
	private Max35Text issr;
	public Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }
	
	public GenericPersonIdentification1(Max35Text id) { this.id = id; }
	public GenericPersonIdentification1() {}
	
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
				return schmeNm = new PersonIdentificationSchemeName1Choice();
			}
			// Issr uses the two-number form allowChild(0, 2), while SchmeNm uses allowChild(1).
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
		// Passes 0, the allowChild number of Id, the field the constructor requires.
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
