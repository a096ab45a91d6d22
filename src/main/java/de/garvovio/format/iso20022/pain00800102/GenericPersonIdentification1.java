/*
 * Generic person identifier: a mandatory Max35Text Id, an optional person scheme-name choice and
 * an optional issuer. Parsing routes Id, SchmeNm and Issr into their fields through createChild,
 * and endElement then checks that Id was present. printValue writes the three children back in
 * sequence. Id has no setter and comes from the constructor when building in code.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId()
	{
		return id;
	}
	
	private PersonIdentificationSchemeName1Choice schmeNm;

	public PersonIdentificationSchemeName1Choice getSchmeNm()
	{
		return schmeNm;
	}
	
	public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm)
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

	public GenericPersonIdentification1(Max35Text id)
	{
		this.id = id;
	}

	public GenericPersonIdentification1()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("Id".equals(localName) && parser.allowChild(0))
				return id = new Max35Text();
			// Position 1 follows Id directly. Issr on the next line passes (0,2), naming Id at 0
			// as the mandatory child before the optional SchmeNm.
			if("SchmeNm".equals(localName) && parser.allowChild(1))
				return schmeNm = new PersonIdentificationSchemeName1Choice();
			if("Issr".equals(localName) && parser.allowChild(0,2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Id at position 0 is the last mandatory child.
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		// The same Id, SchmeNm, Issr order as the positions checked in createChild.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
