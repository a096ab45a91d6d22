/*
 * Account that holds only the Id child, with no currency. It is parsed through createChild,
 * checked in endElement with Id's position 0, and written by printValue.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA2 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPA id;
	
	/**
	Id
	**/
	public AccountIdentificationSEPA getId()
	{
		return id;
	}
	
	public CashAccountSEPA2(AccountIdentificationSEPA id)
	{
		this.id = id;
	}

	public CashAccountSEPA2()
	{
	}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
		if ( parser.isParentUri(uri) )
		{
			// An "Id" element in the parent's namespace at position 0 gets a new
			// AccountIdentificationSEPA, which in turn parses the IBAN inside it. Other names
			// return null.
			if ( "Id".equals(localName) && parser.allowChild(0) )
				return this.id = new AccountIdentificationSEPA();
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
	}
}
