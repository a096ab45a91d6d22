/*
 * Holds a generic identifier: an Id fixed at construction or by parsing, a scheme-name choice
 * between a code and a proprietary text, and an issuer, the last two with setters. Parsing and
 * printing follow the same Id, SchmeNm, Issr order, and endElement checks slot 0 with the parser.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;
	private FinancialIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;
	
	public Max35Text getId() { return id; }
	public FinancialIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
	public void setSchmeNm(final FinancialIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
	public Max35Text getIssr() { return issr; }
	public void setIssr(final Max35Text issr) { this.issr = issr; }

	/**
	 * This is the only way to set Id outside parsing, since Id has no setter.
	 */
	public GenericFinancialIdentification1(final Max35Text id)
	{
		this.id = id;
	}
	
	public GenericFinancialIdentification1() {}
	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Id".equals(localName) && parser.allowChild(0)) return id = new de.garvovio.format.iso20022.pain00100109.Max35Text();
			// SchmeNm creates a FinancialIdentificationSchemeName1Choice, whose own createChild
			// then accepts a Cd or Prtry child.
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new de.garvovio.format.iso20022.pain00100109.FinancialIdentificationSchemeName1Choice();
			if ("Issr".equals(localName) && parser.allowChild(0, 2)) return issr = new de.garvovio.format.iso20022.pain00100109.Max35Text();
		}
		return null;
	}
	
	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
		// Slot 0 is the index that the Id child is registered under above.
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
