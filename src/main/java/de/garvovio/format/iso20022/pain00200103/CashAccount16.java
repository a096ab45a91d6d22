/*
 * Maps an account element onto four fields. The Id child, an AccountIdentification4Choice, is set
 * by the constructor or by parsing and has no setter; Tp, Ccy and Nm follow it and do have
 * setters. createChild places each child name at positions 0 to 3, endElement asks the parser to
 * check position 0 on close, and printValue writes the four fields in that order.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount16 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private AccountIdentification4Choice id;

	private CashAccountType2 tp;

	private ActiveOrHistoricCurrencyCode ccy;

	private Max70Text nm;

	public AccountIdentification4Choice getId()
	{
		return this.id;
	}

	public CashAccountType2 getTp()
	{
		return this.tp;
	}

	public void setTp( CashAccountType2 tp )
	{
		this.tp = tp;
	}

	public ActiveOrHistoricCurrencyCode getCcy()
	{
		return this.ccy;
	}

	public void setCcy( ActiveOrHistoricCurrencyCode ccy )
	{
		this.ccy = ccy;
	}

	public Max70Text getNm()
	{
		return this.nm;
	}

	public void setNm( Max70Text nm )
	{
		this.nm = nm;
	}

	public CashAccount16( AccountIdentification4Choice id )
	{
		this.id = id;
	}

	/**
	 * Parsing constructor; id stays null until an Id child is read.
	 */
	public CashAccount16()
	{
		// EMPTY
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name )
			throws SAXException
	{
		if (parser.isParentUri( uri ))
		{
			if ("Id".equals( localName ) && parser.allowChild( 0 ))
			{
				return this.id = new AccountIdentification4Choice();
			}

			// The allowChild argument shape differs per child here: Tp passes only its index 1,
			// while Ccy and Nm pass 0 ahead of indexes 2 and 3.
			if ("Tp".equals( localName ) && parser.allowChild( 1 ))
			{
				return this.tp = new CashAccountType2();
			}

			if ("Ccy".equals( localName ) && parser.allowChild( 0, 2 ))
			{
				return this.ccy = new ActiveOrHistoricCurrencyCode();
			}

			if ("Nm".equals( localName ) && parser.allowChild( 0, 3 ))
			{
				return this.nm = new Max70Text();
			}
		}

		return null;
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		parser.checkLastMandatory( 0 );
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElement( null, "Id", this.id );
		ps.printElement( null, "Tp", this.tp );
		ps.printElement( null, "Ccy", this.ccy );
		ps.printElement( null, "Nm", this.nm );
	}
}
