/*
 * Generic financial-institution identifier: a mandatory Max35Text Id with an optional financial
 * scheme-name choice and an optional issuer. Parsed children land in their fields through
 * createChild, and closing the element checks that Id, at position 0, was seen. printValue emits
 * the fields in schema order. Id has no setter; when building in code it comes from the
 * constructor.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId()
	{
		return id;
	}
	
	private FinancialIdentificationSchemeName1Choice schmeNm;

	public FinancialIdentificationSchemeName1Choice getSchmeNm()
	{
		return schmeNm;
	}
	
	public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm)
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

	public GenericFinancialIdentification1(Max35Text id)
	{
		this.id = id;
	}

	public GenericFinancialIdentification1()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("Id".equals(localName) && parser.allowChild(0))
				return id = new Max35Text();
			// Position 1 directly follows the mandatory Id, so one argument suffices. The next
			// line passes 0 as well, because optional SchmeNm may be absent before Issr.
			if("SchmeNm".equals(localName) && parser.allowChild(1))
				return schmeNm = new FinancialIdentificationSchemeName1Choice();
			if("Issr".equals(localName) && parser.allowChild(0,2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Position 0, Id, is the last and only mandatory child.
		parser.checkLastMandatory(0);
	}

	/**
	 * Fields are written in the same order as their createChild positions 0, 1 and 2, so
	 * reordering either side changes the output.
	 */
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
