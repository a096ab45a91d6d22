/*
 * Models an interest entry of a transaction: an amount, a credit/debit code, an interest type, a
 * list of rates, a period and a reason text. During parsing, createChild creates and stores each
 * child object, and endElement makes a closing check through the parser; printValue writes the
 * fields back in the same order. Amt and CdtDbtInd have no setters, so they are assigned only by
 * the two-argument constructor or by parsing.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionInterest2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/* ============================ Amt ============================ */
	
	private ActiveOrHistoricCurrencyAndAmount amt;
	
	public ActiveOrHistoricCurrencyAndAmount getAmt()
	{
		return amt;
	}
	
	/* ============================ CdtDbtInd ============================ */
	
	private CreditDebitCode cdtDbtInd;
	
	public CreditDebitCode getCdtDbtInd()
	{
		return cdtDbtInd;
	}
	
	/* ============================ Tp ============================ */
	
	private InterestType1Choice tp;
	
	public InterestType1Choice getTp()
	{
		return tp;
	}
	public void setTp(InterestType1Choice tp)
	{
		this.tp = tp;
	}
	
	/* ============================ Rate ============================ */
	
	private List<Rate3> rates = new ArrayList<Rate3>(0);
	
	/**
	 * Returns the live list, not a copy; it starts empty and is the only way to add rates by hand,
	 * since there is no setter.
	 */
	public List<Rate3> getRates()
	{
		return rates;
	}
	
	/* ============================ FrToDt ============================ */
	
	private DateTimePeriodDetails frToDt;
	
	public DateTimePeriodDetails getFrToDt()
	{
		return frToDt;
	}
	public void setFrToDt(DateTimePeriodDetails frToDt)
	{
		this.frToDt = frToDt;
	}
	
	/* ============================ Rsn ============================ */
	
	private Max35Text rsn;
	
	public Max35Text getRsn()
	{
		return rsn;
	}
	public void setRsn(Max35Text rsn)
	{
		this.rsn = rsn;
	}
	

	/* ============================ Implementation ============================ */
	
	public TransactionInterest2(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd)
	{
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}
	
	/**
	 * Leaves amt and cdtDbtInd null until createChild assigns them from parsed elements.
	 */
	public TransactionInterest2()
	{
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Children outside the parent's namespace, or names the parser does not allow at this
		// point, end in the null return.
		if (parser.isParentUri(uri))
		{
			/* ============================ Amt ============================ */
			
			if ("Amt".equals(localName) && parser.allowChild(0))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			
			/* ============================ CdtDbtInd ============================ */
			
			if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
				return cdtDbtInd = new CreditDebitCode();
			
			/* ============================ Tp ============================ */
			
			if ("Tp".equals(localName) && parser.allowChild(2))
				return tp = new InterestType1Choice();
			
			/* ============================ Rate ============================ */
			
			if ("Rate".equals(localName) && parser.allowOrIsChild(1, 3))
			{
				// Rate may occur more than once; each accepted occurrence appends its own Rate3,
				// while the other children replace their field.
				Rate3 toReturn = new Rate3();
				rates.add(toReturn);
				return toReturn;
			}
			
			/* ============================ FrToDt ============================ */
			
			if ("FrToDt".equals(localName) && parser.allowChild(1, 4))
				return frToDt = new DateTimePeriodDetails();
			
			/* ============================ Rsn ============================ */
			
			if ("Rsn".equals(localName) && parser.allowChild(1, 5))
				return rsn = new Max35Text();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Position 1 is the index CdtDbtInd has in createChild; the later children, at positions 2
		// to 5, are not named in this check.
		parser.checkLastMandatory(1);
	}
	/**
	 * Order matches the positions in createChild; fields never set are passed to printElement as
	 * null, and the rate list goes through printElements.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		/* ============================ Amt ============================ */
		
		ps.printElement(null, "Amt", amt);
		
		/* ============================ CdtDbtInd ============================ */
		
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		
		/* ============================ Tp ============================ */
		
		ps.printElement(null, "Tp", tp);
		
		/* ============================ Rate ============================ */
		
		ps.printElements(null, "Rate", rates);
		
		/* ============================ FrToDt ============================ */
		
		ps.printElement(null, "FrToDt", frToDt);
		
		/* ============================ Rsn ============================ */
		
		ps.printElement(null, "Rsn", rsn);
	}
}
