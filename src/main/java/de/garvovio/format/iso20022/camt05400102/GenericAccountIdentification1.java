/*
 * Holds a generic account identifier: an Id text, plus a SchmeNm choice and an Issr text that have
 * setters. Id has no setter, so it comes only from the constructor or from parsing. createChild
 * fills the three fields as their elements arrive, and printValue writes them in the order Id,
 * SchmeNm, Issr.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max34Text id;
	public Max34Text getId() { return id; }
	
	private AccountSchemeName1Choice schmeNm;
	public AccountSchemeName1Choice getSchmeNm() { return schmeNm; }
	public void setSchmeNm(AccountSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
	
	private Max35Text issr;
	public Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }
	
	public GenericAccountIdentification1(Max34Text id) { this.id = id; }
	public GenericAccountIdentification1() {}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Id".equals(localName) && parser.allowChild(0))
			{
				return id = new Max34Text();
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1))
			{
				return schmeNm = new AccountSchemeName1Choice();
			}
			// Issr uses the two-number form allowChild(0, 2), while SchmeNm uses allowChild(1).
			// The last number follows the print order Id, SchmeNm, Issr.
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
		// Passes 0, the allowChild number of Id, the one field the constructor requires.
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
