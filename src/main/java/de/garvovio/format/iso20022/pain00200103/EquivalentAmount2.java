/*
 * Pairs an amount with a currency code. While parsing, createChild creates the child object for
 * Amt or CcyOfTrf, stores it and returns it to be filled. endElement then checks the mandatory
 * part, and printValue writes Amt before CcyOfTrf, following their indexes 0 and 1. Both fields
 * come only from parsing or the two-argument constructor, since there are no setters.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class EquivalentAmount2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount amt;

	private ActiveOrHistoricCurrencyCode ccyOfTrf;

	public ActiveOrHistoricCurrencyAndAmount getAmt()
	{
		return amt;
	}

	public ActiveOrHistoricCurrencyCode getCcyOfTrf()
	{
		return ccyOfTrf;
	}

	public EquivalentAmount2( ActiveOrHistoricCurrencyAndAmount amt, ActiveOrHistoricCurrencyCode ccyOfTrf )
	{
		this.amt = amt;
		this.ccyOfTrf = ccyOfTrf;
	}

	public EquivalentAmount2()
	{
	}

	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws org.xml.sax.SAXException
	{
		if( parser.isParentUri( uri ) )
		{
			if( "Amt".equals( localName ) && parser.allowChild( 0 ) )
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			if( "CcyOfTrf".equals( localName ) && parser.allowChild( 1 ) )
				return ccyOfTrf = new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		// 1 is the index of CcyOfTrf, the last of the two fields the constructor requires.
		parser.checkLastMandatory( 1 );
	}

	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElement( null, "Amt", amt );
		ps.printElement( null, "CcyOfTrf", ccyOfTrf );
	}
}
