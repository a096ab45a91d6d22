/*
 * Models one interest entry. The constructor takes the amount and the credit/debit indicator; the
 * optional type, rate, period, reason and tax have setters. During parsing, createChild creates
 * the field object for each recognised child name and returns it for the parser to fill.
 * endElement then runs the mandatory check, and printValue writes the fields in one fixed order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestRecord1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount amt;
	private CreditDebitCode cdtDbtInd;
	private InterestType1Choice tp;
	private Rate3 rate;
	private DateTimePeriodDetails frToDt;
	private Max35Text rsn;
	private TaxCharges2 tax;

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

	public void setTp(InterestType1Choice tp)
	{
		this.tp = tp;
	}

	public Rate3 getRate()
	{
		return rate;
	}

	public void setRate(Rate3 rate)
	{
		this.rate = rate;
	}

	public DateTimePeriodDetails getFrToDt()
	{
		return frToDt;
	}

	public void setFrToDt(DateTimePeriodDetails frToDt)
	{
		this.frToDt = frToDt;
	}

	public Max35Text getRsn()
	{
		return rsn;
	}

	public void setRsn(Max35Text rsn)
	{
		this.rsn = rsn;
	}

	public TaxCharges2 getTax()
	{
		return tax;
	}

	public void setTax(TaxCharges2 tax)
	{
		this.tax = tax;
	}

	/**
	 * Sets only the two fields that have no setters; the others stay null until they are set or
	 * parsed.
	 */
	public InterestRecord1(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd)
	{
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}

	public InterestRecord1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Amt, CdtDbtInd and Tp pass 0, 1 and 2 to allowChild. Rate through Tax pass 1 and then 3
		// to 6, following the order in which printValue writes the fields. Names from another
		// namespace get null.
		if (parser.isParentUri(uri))
		{
			if ("Amt".equals(localName) && parser.allowChild(0))
			{
				return (amt = new ActiveOrHistoricCurrencyAndAmount());
			}
			else if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
			{
				return (cdtDbtInd = new CreditDebitCode());
			}
			else if ("Tp".equals(localName) && parser.allowChild(2))
			{
				return (tp = new InterestType1Choice());
			}
			else if ("Rate".equals(localName) && parser.allowChild(1, 3))
			{
				return (rate = new Rate3());
			}
			else if ("FrToDt".equals(localName) && parser.allowChild(1, 4))
			{
				return (frToDt = new DateTimePeriodDetails());
			}
			else if ("Rsn".equals(localName) && parser.allowChild(1, 5))
			{
				return (rsn = new Max35Text());
			}
			else if ("Tax".equals(localName) && parser.allowChild(1, 6))
			{
				return (tax = new TaxCharges2());
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Passes 1, the slot that allowChild uses for CdtDbtInd.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The order of these calls is the element order in the output. Each call receives its
		// field even when the field is null.
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "FrToDt", frToDt);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "Tax", tax);
	}
}
