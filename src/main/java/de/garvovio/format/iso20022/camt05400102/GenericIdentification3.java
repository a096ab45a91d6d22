/*
 * Holds a plain identifier made of an Id text and an Issr text, both Max35Text. Id is set only by
 * the constructor or by parsing, while Issr also has a setter. createChild fills them as their
 * elements arrive, and printValue writes Id then Issr.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;
	public Max35Text getId() { return id; }
	
	private Max35Text issr;
	public Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }
	
	public GenericIdentification3(Max35Text id) { this.id = id; }
	public GenericIdentification3() {}
	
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
			// Unlike the three-field generic identifiers, Issr here uses the one-number form
			// allowChild(1), because it directly follows Id in the print order.
			if ("Issr".equals(localName) && parser.allowChild(1))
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
		out.printElement(null, "Issr", issr);
	}
}
