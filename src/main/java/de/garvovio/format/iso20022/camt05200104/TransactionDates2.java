/*
 * Holds the dates of a transaction. There are two ISODateTime fields (AccptncDtTm and TxDtTm),
 * five ISODate fields, and a list of ProprietaryDate2 entries. The parser calls createChild for
 * each child tag and fills whichever fresh instance it returns. printValue writes the same
 * children back in the same order, and the setters let callers fill the fields directly before
 * printing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionDates2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	//
	// AccptncDtTm
	private ISODateTime accptncDtTm;
	public ISODateTime getAccptncDtTm() { return this.accptncDtTm; }
	
	/**
	 * Sets the accptncDtTm property to this instance.
	 * @param pAccptncDtTm
	 */
	public void setAccptncDtTm(final ISODateTime pAccptncDtTm) { this.accptncDtTm = pAccptncDtTm; }
	
	//
	// TradActvtyCtrctlSttlmDt
	private ISODate tradActvtyCtrctlSttlmDt;
	public ISODate getTradActvtyCtrctlSttlmDt() { return this.tradActvtyCtrctlSttlmDt; }
	
	/**
	 * Sets the tradActvtyCtrctlSttlmDt property to this instance.
	 * @param pTradActvtyCtrctlSttlmDt
	 */
	public void setTradActvtyCtrctlSttlmDt(final ISODate pTradActvtyCtrctlSttlmDt) { this.tradActvtyCtrctlSttlmDt = pTradActvtyCtrctlSttlmDt; }
	
	//
	// TradDt
	private ISODate tradDt;
	public ISODate getTradDt() { return this.tradDt; }
	
	/**
	 * Sets the tradDt property to this instance.
	 * @param pTradDt
	 */
	public void setTradDt(final ISODate pTradDt) { this.tradDt = pTradDt; }
	
	//
	// IntrBkSttlmDt
	private ISODate intrBkSttlmDt;
	public ISODate getIntrBkSttlmDt() { return this.intrBkSttlmDt; }
	
	/**
	 * Sets the intrBkSttlmDt property to this instance.
	 * @param pIntrBkSttlmDt
	 */
	public void setIntrBkSttlmDt(final ISODate pIntrBkSttlmDt) { this.intrBkSttlmDt = pIntrBkSttlmDt; }
	
	//
	// StartDt
	private ISODate startDt;
	public ISODate getStartDt() { return this.startDt; }
	
	/**
	 * Sets the startDt property to this instance.
	 * @param pStartDt
	 */
	public void setStartDt(final ISODate pStartDt) { this.startDt = pStartDt; }
	
	//
	// EndDt
	private ISODate endDt;
	public ISODate getEndDt() { return this.endDt; }
	
	/**
	 * Sets the endDt property to this instance.
	 * @param pEndDt
	 */
	public void setEndDt(final ISODate pEndDt) { this.endDt = pEndDt; }
	
	//
	// TxDtTm
	private ISODateTime txDtTm;
	public ISODateTime getTxDtTm() { return this.txDtTm; }
	
	/**
	 * Sets the txDtTm property to this instance.
	 * @param pTxDtTm
	 */
	public void setTxDtTm(final ISODateTime pTxDtTm) { this.txDtTm = pTxDtTm; }
	
	//
	// Prtry
	private List<ProprietaryDate2> prtrys = new ArrayList<ProprietaryDate2>(0);
	/**
	 * Returns the live list itself, so caller changes are printed; it starts empty and is never
	 * replaced, so it is never null.
	 */
	public List<ProprietaryDate2> getPrtrys() { return this.prtrys; }
	
	/**
	 * Each tag name is checked at its own index from 0 to 7, in printValue order, and unmatched or
	 * refused tags return null. Example: an EndDt tag is checked at index 5 and, if accepted,
	 * replaces endDt with a new ISODate. TxDtTm at index 6 gets an ISODateTime, not an ISODate.
	 */
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// AccptncDtTm is checked with the single-argument allowChild(0), while the later
			// branches pass -1 and their index.
			if ("AccptncDtTm".equals(localName) && parser.allowChild(0)) {
				return this.accptncDtTm = new ISODateTime();
			} else if ("TradActvtyCtrctlSttlmDt".equals(localName) && parser.allowChild(-1, 1)) {
				return this.tradActvtyCtrctlSttlmDt = new ISODate();
			} else if ("TradDt".equals(localName) && parser.allowChild(-1, 2)) {
				return this.tradDt = new ISODate();
			} else if ("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 3)) {
				return this.intrBkSttlmDt = new ISODate();
			} else if ("StartDt".equals(localName) && parser.allowChild(-1, 4)) {
				return this.startDt = new ISODate();
			} else if ("EndDt".equals(localName) && parser.allowChild(-1, 5)) {
				return this.endDt = new ISODate();
			} else if ("TxDtTm".equals(localName) && parser.allowChild(-1, 6)) {
				return this.txDtTm = new ISODateTime();
			} else if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				final ProprietaryDate2 toReturn = new ProprietaryDate2();
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	/**
	 * The order here matches the createChild indices; reordering one without the other would put
	 * parsed and printed sequences out of step.
	 */
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "AccptncDtTm", this.accptncDtTm);
		ps.printElement(null, "TradActvtyCtrctlSttlmDt", this.tradActvtyCtrctlSttlmDt);
		ps.printElement(null, "TradDt", this.tradDt);
		ps.printElement(null, "IntrBkSttlmDt", this.intrBkSttlmDt);
		ps.printElement(null, "StartDt", this.startDt);
		ps.printElement(null, "EndDt", this.endDt);
		ps.printElement(null, "TxDtTm", this.txDtTm);
		ps.printElements(null, "Prtry", this.prtrys);
	}
}
