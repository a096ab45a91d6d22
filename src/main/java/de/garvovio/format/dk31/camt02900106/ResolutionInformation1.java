package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ResolutionInformation1
 *
 * Specifies additional mandatory resolution case information that applies to the resolution of an investigation.
 */
public class ResolutionInformation1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * IntrBkSttlmAmt + SimpleAttribute [0..1]
	 *
	 * Amount of money moved between the instructing agent and the instructed agent.
	 */
	private ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt;

	public ActiveOrHistoricCurrencyAndAmount getIntrBkSttlmAmt()
	{
		return intrBkSttlmAmt;
	}

	public void setIntrBkSttlmAmt(ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt)
	{
		this.intrBkSttlmAmt = intrBkSttlmAmt;
	}

	/**
	 * IntrBkSttlmDt + SimpleAttribute [0..1]
	 *
	 * Date on which the amount of money ceases to be available to the agent that owes it and when the amount of money becomes available to the agent to which it is due.
	 */
	private ISODate intrBkSttlmDt;

	public ISODate getIntrBkSttlmDt()
	{
		return intrBkSttlmDt;
	}

	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt)
	{
		this.intrBkSttlmDt = intrBkSttlmDt;
	}

	/**
	 * ClrChanl + SimpleAttribute [0..1]
	 *
	 * Specifies the clearing channel to be used to process the resolution case.
	 */
	private ClearingChannel2Code clrChanl;

	public ClearingChannel2Code getClrChanl()
	{
		return clrChanl;
	}

	public void setClrChanl(ClearingChannel2Code clrChanl)
	{
		this.clrChanl = clrChanl;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// All three children are optional and accepted only in this order; a later element
			// after an earlier one is passed to the parser's allowChild check.
			if ("IntrBkSttlmAmt".equals(localName) && parser.allowChild(0))
				return (intrBkSttlmAmt = new ActiveOrHistoricCurrencyAndAmount());
			else if ("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 1))
				return (intrBkSttlmDt = new ISODate());
			else if ("ClrChanl".equals(localName) && parser.allowChild(-1, 2))
				return (clrChanl = new ClearingChannel2Code());
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Fields left null here are passed to printElement as they are, in the same order
		// createChild accepts them.
		ps.printElement(null, "IntrBkSttlmAmt", intrBkSttlmAmt);
		ps.printElement(null, "IntrBkSttlmDt", intrBkSttlmDt);
		ps.printElement(null, "ClrChanl", clrChanl);
	}
}
