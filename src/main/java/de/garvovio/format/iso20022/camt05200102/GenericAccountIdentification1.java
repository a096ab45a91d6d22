/*
 * Identifies an account by an Id, an optional scheme name choice and an issuer. Id is set only by
 * the one-argument constructor or while reading, since it has no setter; the other two fields have
 * setters. createChild maps each child name to a new typed field at indexes 0 to 2, and printValue
 * writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1;
	
	/**
	 * Has no setter; it can change only through the constructor or createChild.
	 */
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
			if("Id".equals(localName) && parser.allowChild(0)) return id = new Max34Text();
			// SchmeNm holds the AccountSchemeName1Choice wrapper, whose own createChild fills in
			// the chosen branch.
			if("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new AccountSchemeName1Choice();
			// Issr alone passes two arguments, 0 and its place 2; 0 is also the index of Id that
			// endElement gives to checkLastMandatory.
			if("Issr".equals(localName) && parser.allowChild(0, 2)) return issr = new Max35Text();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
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
