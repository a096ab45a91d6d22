/*
 * Holds the date and date-time elements of a transaction, filled in two directions: createChild
 * stores a fresh ISODate, ISODateTime or ProprietaryDate2 in its field while an ElementParser
 * reads XML, and printValue writes the fields back through an EbicsPrintStream. Each new child
 * object is returned from createChild so the parser can go on to fill its content. The element
 * names tested in createChild, the position numbers passed to the parser and the order in
 * printValue follow one sequence, so adding or moving an element means changing all three
 * together.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionDates2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/* ============================ AccptncDtTm ============================ */
	
	private ISODateTime accptncDtTm;
	
	public ISODateTime getAccptncDtTm()
	{
		return accptncDtTm;
	}
	public void setAccptncDtTm(ISODateTime accptncDtTm)
	{
		this.accptncDtTm = accptncDtTm;
	}
	
	/* ============================ TradActvtyCtrctlSttlmDt ============================ */
	
	private ISODate tradActvtyCtrctlSttlmDt;
	
	public ISODate getTradActvtyCtrctlSttlmDt()
	{
		return tradActvtyCtrctlSttlmDt;
	}
	public void setTradActvtyCtrctlSttlmDt(ISODate tradActvtyCtrctlSttlmDt)
	{
		this.tradActvtyCtrctlSttlmDt = tradActvtyCtrctlSttlmDt;
	}
	
	/* ============================ TradDt ============================ */
	
	private ISODate tradDt;
	
	public ISODate getTradDt()
	{
		return tradDt;
	}
	public void setTradDt(ISODate tradDt)
	{
		this.tradDt = tradDt;
	}
	
	/* ============================ IntrBkSttlmDt ============================ */
	
	private ISODate intrBkSttlmDt;
	
	public ISODate getIntrBkSttlmDt()
	{
		return intrBkSttlmDt;
	}
	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt)
	{
		this.intrBkSttlmDt = intrBkSttlmDt;
	}
	
	/* ============================ StartDt ============================ */
	
	private ISODate startDt;
	
	public ISODate getStartDt()
	{
		return startDt;
	}
	public void setStartDt(ISODate startDt)
	{
		this.startDt = startDt;
	}
	
	/* ============================ EndDt ============================ */
	
	private ISODate endDt;
	
	public ISODate getEndDt()
	{
		return endDt;
	}
	public void setEndDt(ISODate endDt)
	{
		this.endDt = endDt;
	}
	
	/* ============================ TxDtTm ============================ */
	
	private ISODateTime txDtTm;
	
	public ISODateTime getTxDtTm()
	{
		return txDtTm;
	}
	public void setTxDtTm(ISODateTime txDtTm)
	{
		this.txDtTm = txDtTm;
	}
	
	/* ============================ Prtry ============================ */
	
	private List<ProprietaryDate2> prtrys = new ArrayList<ProprietaryDate2>(0);
	
	/**
	 * Returns the field itself, not a copy, so callers add or remove Prtry entries through this
	 * list; there is no setter, and the list starts empty rather than null.
	 */
	public List<ProprietaryDate2> getPrtrys()
	{
		return prtrys;
	}
	

	/* ============================ Implementation ============================ */
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Only children in the parent's namespace are considered; an element with another URI, or
		// a known name the parser does not allow at this point, falls through to the null return.
		if (parser.isParentUri(uri))
		{
			/* ============================ AccptncDtTm ============================ */
			
			if ("AccptncDtTm".equals(localName) && parser.allowChild(0))
				return accptncDtTm = new ISODateTime();
			
			/* ============================ TradActvtyCtrctlSttlmDt ============================ */
			
			if ("TradActvtyCtrctlSttlmDt".equals(localName) && parser.allowChild(-1, 1))
				return tradActvtyCtrctlSttlmDt = new ISODate();
			
			/* ============================ TradDt ============================ */
			
			if ("TradDt".equals(localName) && parser.allowChild(-1, 2))
				return tradDt = new ISODate();
			
			/* ============================ IntrBkSttlmDt ============================ */
			
			if ("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 3))
				return intrBkSttlmDt = new ISODate();
			
			/* ============================ StartDt ============================ */
			
			if ("StartDt".equals(localName) && parser.allowChild(-1, 4))
				return startDt = new ISODate();
			
			/* ============================ EndDt ============================ */
			
			if ("EndDt".equals(localName) && parser.allowChild(-1, 5))
				return endDt = new ISODate();
			
			/* ============================ TxDtTm ============================ */
			
			if ("TxDtTm".equals(localName) && parser.allowChild(-1, 6))
				return txDtTm = new ISODateTime();
			
			/* ============================ Prtry ============================ */
			
			if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 7))
			{
				// Prtry is the one repeating child here: each accepted occurrence appends a new
				// entry, whereas a single-valued field above is replaced if its element is
				// accepted a second time.
				ProprietaryDate2 toReturn = new ProprietaryDate2();
				prtrys.add(toReturn);
				return toReturn;
			}
		}
		// Null means this class created no child object for the element.
		return null;
	}
	/**
	 * Writes the children in the same order as the positions checked in createChild, always with a
	 * null namespace argument; unset fields are still handed to printElement as null, and the
	 * Prtry list goes through printElements.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		/* ============================ AccptncDtTm ============================ */
		
		ps.printElement(null, "AccptncDtTm", accptncDtTm);
		
		/* ============================ TradActvtyCtrctlSttlmDt ============================ */
		
		ps.printElement(null, "TradActvtyCtrctlSttlmDt", tradActvtyCtrctlSttlmDt);
		
		/* ============================ TradDt ============================ */
		
		ps.printElement(null, "TradDt", tradDt);
		
		/* ============================ IntrBkSttlmDt ============================ */
		
		ps.printElement(null, "IntrBkSttlmDt", intrBkSttlmDt);
		
		/* ============================ StartDt ============================ */
		
		ps.printElement(null, "StartDt", startDt);
		
		/* ============================ EndDt ============================ */
		
		ps.printElement(null, "EndDt", endDt);
		
		/* ============================ TxDtTm ============================ */
		
		ps.printElement(null, "TxDtTm", txDtTm);
		
		/* ============================ Prtry ============================ */
		
		ps.printElements(null, "Prtry", prtrys);
	}
}
