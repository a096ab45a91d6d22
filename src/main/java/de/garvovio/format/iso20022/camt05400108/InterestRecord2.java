/*
 * Models an interest record with a mandatory amount and credit/debit indicator plus optional type,
 * rate, period, reason and tax. createChild maps each child tag to its field, creating the object,
 * storing it and returning it to the parser for filling. endElement runs the mandatory check, and
 * printValue writes the seven children back in the order createChild accepts them.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestRecord2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount getAmt()
	{
	  return amt;
	}

	public CreditDebitCode getCdtDbtInd()
	{
	  return cdtDbtInd;
	}

	public InterestType1Choice getTp()
	{
	  return tp;
	}

	public void setTp( InterestType1Choice tp)
	{
	  this.tp = tp;
	}

	public Rate4 getRate()
	{
	  return rate;
	}

	public void setRate( Rate4 rate)
	{
	  this.rate = rate;
	}

	public DateTimePeriod1 getFrToDt()
	{
	  return frToDt;
	}

	public void setFrToDt( DateTimePeriod1 frToDt)
	{
	  this.frToDt = frToDt;
	}

	public Max35Text getRsn()
	{
	  return rsn;
	}

	public void setRsn( Max35Text rsn)
	{
	  this.rsn = rsn;
	}

	public TaxCharges2 getTax()
	{
	  return tax;
	}

	public void setTax( TaxCharges2 tax)
	{
	  this.tax = tax;
	}

	/**
	 * Amt and CdtDbtInd have no setters, so they are fixed here or by parsing; the five optional
	 * parts start null.
	 */
	public InterestRecord2( ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd)
	{
	  super();
	  this.amt = amt;
	  this.cdtDbtInd = cdtDbtInd;
	}

	public InterestRecord2()
	{
	  super();
	}

	private ActiveOrHistoricCurrencyAndAmount amt;
	private CreditDebitCode cdtDbtInd;
	private InterestType1Choice tp;
	private Rate4 rate;
	private DateTimePeriod1 frToDt;
	private Max35Text rsn;
	private TaxCharges2 tax;

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException
	{
	  // Amt, CdtDbtInd and Tp pass positions 0, 1 and 2 to allowChild. Rate, FrToDt, Rsn and Tax
	  // pass two numbers, 1 followed by 3 to 6.
	  if ( parser.isParentUri( uri))
	  {
	    if ("Amt".equals( localName) && parser.allowChild(0))
	    {
	      return amt = new ActiveOrHistoricCurrencyAndAmount();
	    }
	    else if ("CdtDbtInd".equals( localName) && parser.allowChild(1))
	    {
	      return cdtDbtInd = new CreditDebitCode();
	    }
	    else if ("Tp".equals( localName) && parser.allowChild(2))
	    {
	      return tp = new InterestType1Choice();
	    }
	    else if ("Rate".equals( localName) && parser.allowChild(1,3))
	    {
	      return rate = new Rate4();
	    }
	    else if ("FrToDt".equals( localName) && parser.allowChild(1,4))
	    {
	      return frToDt = new DateTimePeriod1();
	    }
	    else if ("Rsn".equals( localName) && parser.allowChild(1,5))
	    {
	      return rsn = new Max35Text();
	    }
	    else if ("Tax".equals( localName) && parser.allowChild(1,6))
	    {
	      return tax = new TaxCharges2();
	    }
	  }
	  // Returned for a foreign namespace, an unknown name or a child that allowChild refuses.
	  return null;
	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
	  // 1 is the position of CdtDbtInd, the last of the two children the full constructor
	  // requires.
	  parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
	  // The print order from Amt to Tax matches the positions passed to allowChild in createChild.
	  ps.printElement( null, "Amt", amt);
	  ps.printElement( null, "CdtDbtInd", cdtDbtInd);
	  ps.printElement( null, "Tp", tp);
	  ps.printElement( null, "Rate", rate);
	  ps.printElement( null, "FrToDt", frToDt);
	  ps.printElement( null, "Rsn", rsn);
	  ps.printElement( null, "Tax", tax);
	}
}
