/*
 * Holds a text Id and an optional issuer, with no scheme name. Id comes from the constructor or
 * from reading, and Issr has a setter. createChild indexes Id at 0 and Issr at 1, endElement
 * passes 0 to checkLastMandatory, and printValue writes Id before Issr.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3 extends EbicsElement
{
	private static final long serialVersionUID = 1;
	
	private Max35Text id;
	
	public Max35Text getId()
	{
		return id;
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

	public GenericIdentification3(Max35Text id)
	{
		this.id = id;
	}
	
	public GenericIdentification3()
	{

	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
			// Here Issr uses the one-argument allowChild with index 1; the sibling classes that
			// also have a scheme name pass 0 and 2 instead.
			if("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 0 is the index of Id, the one field the constructor requires.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Writes in the order createChild indexes the fields.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Issr", issr);
	}
}
