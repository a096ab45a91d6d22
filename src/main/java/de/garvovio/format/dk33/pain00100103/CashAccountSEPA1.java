/*
 * Account with an Id child at position 0, required by the constructor, and a Ccy child at position
 * 1 that only the setter supplies. createChild fills whichever child arrives, endElement checks
 * the element on close, and printValue writes Id then Ccy.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPA id;
	private ActiveOrHistoricCurrencyCode ccy;
	
	/**
	Id
	**/
	public AccountIdentificationSEPA getId()
	{
		return id;
	}
	/**
	Ccy
	**/
	public ActiveOrHistoricCurrencyCode getCcy()
	{
		return ccy;
	}
	
	public void setCcy(ActiveOrHistoricCurrencyCode ccy)
	{
		this.ccy = ccy;
	}
	
	public CashAccountSEPA1(AccountIdentificationSEPA id)
	{
		this.id = id;
	}

	public CashAccountSEPA1()
	{
	}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
		if ( parser.isParentUri(uri) )
		{
			if ( "Id".equals(localName) && parser.allowChild(0) )
				return this.id = new AccountIdentificationSEPA();
			// Ccy takes position 1 so that it follows Id, the same order printValue uses. Its
			// value is the pattern-checked three-letter code, not the EUR-only type.
			if ( "Ccy".equals(localName) && parser.allowChild(1) )
				return this.ccy = new ActiveOrHistoricCurrencyCode();
		}
    	
    	return null;
    }

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Only Id's position 0 is passed, in line with the constructor taking Id but not Ccy.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}
}
