/*
 * Generic account identifier made of a mandatory Max34Text Id, an optional account scheme name and
 * an optional issuer. createChild fills the fields from parsed children, endElement requires Id,
 * and printValue writes Id, SchmeNm and Issr in that order. Id has no setter, so outside parsing
 * it is given only through the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max34Text id;

	public Max34Text getId()
	{
		return id;
	}
	
	private AccountSchemeName1Choice schmeNm;

	public AccountSchemeName1Choice getSchmeNm()
	{
		return schmeNm;
	}
	
	public void setSchmeNm(AccountSchemeName1Choice schmeNm)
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

	public GenericAccountIdentification1(Max34Text id)
	{
		this.id = id;
	}

	public GenericAccountIdentification1()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("Id".equals(localName) && parser.allowChild(0))
				return id = new Max34Text();
			// SchmeNm directly follows the mandatory Id, so it uses the single-argument form. Issr
			// passes (0,2) because the optional SchmeNm lies between it and Id at position 0.
			if("SchmeNm".equals(localName) && parser.allowChild(1))
				return schmeNm = new AccountSchemeName1Choice();
			if("Issr".equals(localName) && parser.allowChild(0,2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 0 is the position of Id, the only mandatory child.
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
