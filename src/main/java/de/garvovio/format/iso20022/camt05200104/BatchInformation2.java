/*
 * Describes a batch of grouped entries: message and payment-information ids, a transaction count,
 * a total amount and a credit/debit indicator. While parsing, createChild turns each recognised
 * child into a typed object, stores it in its field and returns it for the parser to fill. The
 * setters let callers fill the same fields directly. printValue writes the five fields in the
 * order of the indices 0 to 4 used in createChild, so keeping both lists in step keeps the output
 * in schema order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Enthält Informationen zu den im Stapel zusammengefassten Umsätzen.
 * 
 */
public class BatchInformation2 extends EbicsElement
{
	
	private static final long serialVersionUID = 1L;

	private Max35Text msgId;

	public Max35Text getMsgId()
	{
		return msgId;
	}

	public void setMsgId(Max35Text msgId)
	{
		this.msgId = msgId;
	}

	private Max35Text pmtInfId;

	public Max35Text getPmtInfId()
	{
		return pmtInfId;
	}

	public void setPmtInfId(Max35Text pmtInfId)
	{
		this.pmtInfId = pmtInfId;
	}

	private Max15NumericText nbOfTxs;

	public Max15NumericText getNbOfTxs()
	{
		return nbOfTxs;
	}

	public void setNbOfTxs(Max15NumericText nbOfTxs)
	{
		this.nbOfTxs = nbOfTxs;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlAmt()
	{
		return ttlAmt;
	}

	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt)
	{
		this.ttlAmt = ttlAmt;
	}

	private CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd()
	{
		return cdtDbtInd;
	}

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd)
	{
		this.cdtDbtInd = cdtDbtInd;
	}

	public BatchInformation2()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// MsgId alone uses the one-argument allowChild(0). The four later children pass -1
			// together with their own index.
			if ("MsgId".equals(localName) && parser.allowChild(0))
			{
				return msgId = new Max35Text();
			}
			else if ("PmtInfId".equals(localName) && parser.allowChild(-1, 1))
			{
				return pmtInfId = new Max35Text();
			}
			else if ("NbOfTxs".equals(localName) && parser.allowChild(-1, 2))
			{
				return nbOfTxs = new Max15NumericText();
			}
			else if ("TtlAmt".equals(localName) && parser.allowChild(-1, 3))
			{
				return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			else if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 4))
			{
				return cdtDbtInd = new CreditDebitCode();
			}
		}
		// Unknown names, other namespaces and positions the parser refuses all fall through to
		// null.
		return null;
	}

	/**
	 * The class has no endElement override, so no mandatory-child check runs on close.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "TtlAmt", ttlAmt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
	}



}
