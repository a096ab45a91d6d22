/*
 * Holds a name and a postal address, both required. The constructor takes both and no setters
 * exist; createChild fills them while XML is read, and printValue writes Nm then Adr.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress10 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max140Text nm;
	public Max140Text getNm()
	{
		return nm;
	}
	
	private PostalAddress6 adr;
	public PostalAddress6 getAdr()
	{
		return adr;
	}
	
	public NameAndAddress10(Max140Text nm, PostalAddress6 adr) 
	{
		this.nm = nm;
		this.adr = adr;
	}

	public NameAndAddress10() { } 

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			// Each child is kept in its field and returned, so parsed content stays reachable
			// through the getters.
			if("Nm".equals(localName) && parser.allowChild(0))
				return nm = new Max140Text();
			
			if("Adr".equals(localName) && parser.allowChild(1))
				return adr = new PostalAddress6();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 1 is the index createChild passes for Adr, the last of the two children.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Adr", adr);
	}
}
