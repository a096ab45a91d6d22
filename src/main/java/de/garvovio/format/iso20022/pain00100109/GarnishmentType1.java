/*
 * Pairs a garnishment type choice (CdOrPrtry), fixed at construction or by parsing, with an issuer
 * text that has a setter. createChild fills the two fields from children in the parent's
 * namespace, endElement checks slot 0 with the parser, and printValue writes both back in the same
 * order.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private GarnishmentType1Choice cdOrPrtry;
	private Max35Text issr;
	

	public GarnishmentType1Choice getCdOrPrtry() { return cdOrPrtry; }
	public Max35Text getIssr() { return issr; }
	public void setIssr(final Max35Text issr) { this.issr = issr; }
	
	

	/**
	 * CdOrPrtry has no setter, so this constructor is the way to supply it when building a value.
	 */
	public GarnishmentType1(final GarnishmentType1Choice cdOrPrtry)
	{
		this.cdOrPrtry = cdOrPrtry;
	}
	
	public GarnishmentType1() {}
	

	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new de.garvovio.format.iso20022.pain00100109.GarnishmentType1Choice();
			if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new de.garvovio.format.iso20022.pain00100109.Max35Text();
		}
		return null;
	}
	
	
	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}

}
