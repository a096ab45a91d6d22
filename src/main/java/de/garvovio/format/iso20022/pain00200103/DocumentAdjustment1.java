/*
 * Models an amount adjustment: an amount plus a credit/debit indicator, a reason and additional
 * text, which are the three fields with setters. While parsing, createChild creates the object for
 * each recognised child, stores it and returns it to be filled. endElement checks the mandatory
 * part when the element ends, and printValue writes the four fields in index order. The
 * constructor sets only the amount, so the other three are set through setters when an instance is
 * built by hand.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class DocumentAdjustment1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount amt;

	private CreditDebitCode cdtDbtInd;

	private Max4Text rsn;

	private Max140Text addtlInf;

	public ActiveOrHistoricCurrencyAndAmount getAmt()
	{
		return amt;
	}

	public CreditDebitCode getCdtDbtInd()
	{
		return cdtDbtInd;
	}

	public void setCdtDbtInd( CreditDebitCode cdtDbtInd )
	{
		this.cdtDbtInd = cdtDbtInd;
	}

	public Max4Text getRsn()
	{
		return rsn;
	}

	public void setRsn( Max4Text rsn )
	{
		this.rsn = rsn;
	}

	public Max140Text getAddtlInf()
	{
		return addtlInf;
	}

	public void setAddtlInf( Max140Text addtlInf )
	{
		this.addtlInf = addtlInf;
	}

	public DocumentAdjustment1( ActiveOrHistoricCurrencyAndAmount amt )
	{
		this.amt = amt;
	}

	public DocumentAdjustment1()
	{
	}

	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws org.xml.sax.SAXException
	{
		if( parser.isParentUri( uri ) )
		{
			if( "Amt".equals( localName ) && parser.allowChild( 0 ) )
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			if( "CdtDbtInd".equals( localName ) && parser.allowChild( 1 ) )
				return cdtDbtInd = new CreditDebitCode();
			// Rsn and AddtlInf pass 0 along with their own index, which CdtDbtInd does not.
			if( "Rsn".equals( localName ) && parser.allowChild( 0, 2 ) )
				return rsn = new Max4Text();
			if( "AddtlInf".equals( localName ) && parser.allowChild( 0, 3 ) )
				return addtlInf = new Max140Text();
		}
		return null;
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		// 0 is the index of Amt, the only field the one-argument constructor takes.
		parser.checkLastMandatory( 0 );
	}

	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElement( null, "Amt", amt );
		ps.printElement( null, "CdtDbtInd", cdtDbtInd );
		ps.printElement( null, "Rsn", rsn );
		ps.printElement( null, "AddtlInf", addtlInf );
	}
}
