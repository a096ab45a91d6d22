/*
 * Holds a transaction's reference identifiers: nine Max35Text values and one
 * ProprietaryReference1. While an ElementParser reads XML, createChild creates the object for each
 * recognised child, stores it in its field and returns it for the parser to fill; printValue
 * writes the fields back in the same sequence. The element names, their position arguments 0 to 9
 * and the print order must stay in step, so a new reference element needs matching entries in all
 * three places. Unlike the interest class, this class makes no closing check in endElement.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionReferences2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/* ============================ MsgId ============================ */
	
	private Max35Text msgId;
	
	public Max35Text getMsgId()
	{
		return msgId;
	}
	/**
	 * Each setter replaces its field outright; createChild assigns the same fields, so parsing
	 * into an instance overwrites any values set before.
	 */
	public void setMsgId(Max35Text msgId)
	{
		this.msgId = msgId;
	}
	
	/* ============================ AcctSvcrRef ============================ */
	
	private Max35Text acctSvcrRef;
	
	public Max35Text getAcctSvcrRef()
	{
		return acctSvcrRef;
	}
	public void setAcctSvcrRef(Max35Text acctSvcrRef)
	{
		this.acctSvcrRef = acctSvcrRef;
	}
	
	/* ============================ PmtInfId ============================ */
	
	private Max35Text pmtInfId;
	
	public Max35Text getPmtInfId()
	{
		return pmtInfId;
	}
	public void setPmtInfId(Max35Text pmtInfId)
	{
		this.pmtInfId = pmtInfId;
	}
	
	/* ============================ InstrId ============================ */
	
	private Max35Text instrId;
	
	public Max35Text getInstrId()
	{
		return instrId;
	}
	public void setInstrId(Max35Text instrId)
	{
		this.instrId = instrId;
	}
	
	/* ============================ EndToEndId ============================ */
	
	private Max35Text endToEndId;
	
	public Max35Text getEndToEndId()
	{
		return endToEndId;
	}
	public void setEndToEndId(Max35Text endToEndId)
	{
		this.endToEndId = endToEndId;
	}
	
	/* ============================ TxId ============================ */
	
	private Max35Text txId;
	
	public Max35Text getTxId()
	{
		return txId;
	}
	public void setTxId(Max35Text txId)
	{
		this.txId = txId;
	}
	
	/* ============================ MndtId ============================ */
	
	private Max35Text mndtId;
	
	public Max35Text getMndtId()
	{
		return mndtId;
	}
	public void setMndtId(Max35Text mndtId)
	{
		this.mndtId = mndtId;
	}
	
	/* ============================ ChqNb ============================ */
	
	private Max35Text chqNb;
	
	public Max35Text getChqNb()
	{
		return chqNb;
	}
	public void setChqNb(Max35Text chqNb)
	{
		this.chqNb = chqNb;
	}
	
	/* ============================ ClrSysRef ============================ */
	
	private Max35Text clrSysRef;
	
	public Max35Text getClrSysRef()
	{
		return clrSysRef;
	}
	public void setClrSysRef(Max35Text clrSysRef)
	{
		this.clrSysRef = clrSysRef;
	}
	
	/* ============================ Prtry ============================ */
	
	private ProprietaryReference1 prtry;
	
	public ProprietaryReference1 getPrtry()
	{
		return prtry;
	}
	/**
	 * Prtry is a single ProprietaryReference1 here, not a list; a second Prtry element accepted by
	 * the parser replaces the first.
	 */
	public void setPrtry(ProprietaryReference1 prtry)
	{
		this.prtry = prtry;
	}
	

	/* ============================ Implementation ============================ */
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// MsgId alone is checked with a single position argument, 0; each later child passes -1
		// with its own position, from 1 for AcctSvcrRef up to 9 for Prtry. Children outside the
		// parent's namespace, or not allowed at this point, fall through to the null return.
		if (parser.isParentUri(uri))
		{
			/* ============================ MsgId ============================ */
			
			if ("MsgId".equals(localName) && parser.allowChild(0))
				return msgId = new Max35Text();
			
			/* ============================ AcctSvcrRef ============================ */
			
			if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 1))
				return acctSvcrRef = new Max35Text();
			
			/* ============================ PmtInfId ============================ */
			
			if ("PmtInfId".equals(localName) && parser.allowChild(-1, 2))
				return pmtInfId = new Max35Text();
			
			/* ============================ InstrId ============================ */
			
			if ("InstrId".equals(localName) && parser.allowChild(-1, 3))
				return instrId = new Max35Text();
			
			/* ============================ EndToEndId ============================ */
			
			if ("EndToEndId".equals(localName) && parser.allowChild(-1, 4))
				return endToEndId = new Max35Text();
			
			/* ============================ TxId ============================ */
			
			if ("TxId".equals(localName) && parser.allowChild(-1, 5))
				return txId = new Max35Text();
			
			/* ============================ MndtId ============================ */
			
			if ("MndtId".equals(localName) && parser.allowChild(-1, 6))
				return mndtId = new Max35Text();
			
			/* ============================ ChqNb ============================ */
			
			if ("ChqNb".equals(localName) && parser.allowChild(-1, 7))
				return chqNb = new Max35Text();
			
			/* ============================ ClrSysRef ============================ */
			
			if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 8))
				return clrSysRef = new Max35Text();
			
			/* ============================ Prtry ============================ */
			
			if ("Prtry".equals(localName) && parser.allowChild(-1, 9))
				return prtry = new ProprietaryReference1();
		}
		// Null means no child object was created here for this element.
		return null;
	}
	/**
	 * Writes the fields under their element names in the fixed order MsgId, AcctSvcrRef, PmtInfId,
	 * InstrId, EndToEndId, TxId, MndtId, ChqNb, ClrSysRef, Prtry; a field never set is still
	 * passed to printElement, as null.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		/* ============================ MsgId ============================ */
		
		ps.printElement(null, "MsgId", msgId);
		
		/* ============================ AcctSvcrRef ============================ */
		
		ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
		
		/* ============================ PmtInfId ============================ */
		
		ps.printElement(null, "PmtInfId", pmtInfId);
		
		/* ============================ InstrId ============================ */
		
		ps.printElement(null, "InstrId", instrId);
		
		/* ============================ EndToEndId ============================ */
		
		ps.printElement(null, "EndToEndId", endToEndId);
		
		/* ============================ TxId ============================ */
		
		ps.printElement(null, "TxId", txId);
		
		/* ============================ MndtId ============================ */
		
		ps.printElement(null, "MndtId", mndtId);
		
		/* ============================ ChqNb ============================ */
		
		ps.printElement(null, "ChqNb", chqNb);
		
		/* ============================ ClrSysRef ============================ */
		
		ps.printElement(null, "ClrSysRef", clrSysRef);
		
		/* ============================ Prtry ============================ */
		
		ps.printElement(null, "Prtry", prtry);
	}
}
