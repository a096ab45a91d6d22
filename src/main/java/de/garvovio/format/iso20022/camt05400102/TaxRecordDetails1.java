/*
 * Models an element with an optional Prd child and an Amt child. Both are parsed through
 * createChild and written back by printValue in the same order. The one-argument constructor takes
 * the amount, and amt has no setter, so outside parsing that constructor is the only way to set
 * it.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private TaxPeriod1 prd;
	public TaxPeriod1 getPrd() { return this.prd; }
	public void setPrd(TaxPeriod1 prd) { this.prd = prd; }

	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return this.amt; }

	/**
	 * Use this constructor when building an element for output, because amt cannot be set
	 * afterwards.
	 */
	public TaxRecordDetails1(final ActiveOrHistoricCurrencyAndAmount amt)
	{
		this.amt = amt;
	}

	public TaxRecordDetails1()
	{
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Prd".equals(localName) && parser.allowChild(0))
			{
				return(this.prd = new TaxPeriod1());
			}
			if ("Amt".equals(localName) && parser.allowChild(-1, 1))
			{
				return(this.amt = new ActiveOrHistoricCurrencyAndAmount());
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException
	{
		// Index 1 is the position of Amt in createChild, the child the constructor takes, so the
		// end-of-element check is tied to that child.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps)
	{
		ps.printElement(null, "Prd", this.prd);
		ps.printElement(null, "Amt", this.amt);
	}
}
