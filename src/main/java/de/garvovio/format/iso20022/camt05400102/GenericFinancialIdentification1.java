/*
 * Holds a generic financial identifier: an Id text, a SchmeNm of type
 * FinancialIdentificationSchemeName1Choice, and an Issr text. Only SchmeNm and Issr have setters.
 * When createChild hands back the SchmeNm choice, that object parses its own Cd or Prtry value.
 * printValue writes Id, SchmeNm and Issr in the same order as their allowChild numbers.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;
	public Max35Text getId() { return id; }
	
	private FinancialIdentificationSchemeName1Choice schmeNm;
	public FinancialIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
	public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
	
	private Max35Text issr;
	public Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }
	
	public GenericFinancialIdentification1(Max35Text id) { this.id = id; }
	public GenericFinancialIdentification1() {}
	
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
			// The new choice is stored in schmeNm before it is returned. The parser then feeds its
			// children to that same object, so getSchmeNm sees the parsed Cd or Prtry.
			if ("SchmeNm".equals(localName) && parser.allowChild(1))
			{
				return schmeNm = new FinancialIdentificationSchemeName1Choice();
			}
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
		// Passes 0, the allowChild number of Id, the field the constructor takes.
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
