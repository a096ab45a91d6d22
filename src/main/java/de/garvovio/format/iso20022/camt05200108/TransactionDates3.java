package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * @xsd.class name="TransactionDates3" javaDoc=""
 * @xsd.type name="TransactionDates3"
 */
public class TransactionDates3 extends EbicsElement {
	/**
	 * @xsd.ignored
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * @return the accptncDtTm
	 * @xsd.element name="AccptncDtTm" type="ISODateTime" minOccurs="0" maxOccurs="1" javaDoc="Date and time at which the creditor accepts or agrees to the business transaction."
	 */
	public ISODateTime getAccptncDtTm() {
		return this.accptncDtTm;
	}

	/**
	 * @param accptncDtTm the accptncDtTm to set
	 */
	public void setAccptncDtTm(ISODateTime accptncDtTm) {
		this.accptncDtTm = accptncDtTm;
	}

	/**
	 * Trade Activity Contractual Settlement Date.
	 * 
	 * @return the tradActvtyCtrctlSttlmDt
	 * @xsd.element name="TradActvtyCtrctlSttlmDt" type="ISODate" minOccurs="0" maxOccurs="1" javaDoc="Trade Activity Contractual Settlement Date."
	 */
	public ISODate getTradActvtyCtrctlSttlmDt() {
		return this.tradActvtyCtrctlSttlmDt;
	}

	/**
	 * Trade Activity Contractual Settlement Date.
	 * 
	 * @param tradActvtyCtrctlSttlmDt the tradActvtyCtrctlSttlmDt to set
	 */
	public void setTradActvtyCtrctlSttlmDt(ISODate tradActvtyCtrctlSttlmDt) {
		this.tradActvtyCtrctlSttlmDt = tradActvtyCtrctlSttlmDt;
	}

	/**
	 * @return the tradDt
	 * @xsd.element name="TradDt" type="ISODate" minOccurs="0" maxOccurs="1" javaDoc="Date on which the trade was executed."
	 */
	public ISODate getTradDt() {
		return this.tradDt;
	}

	/**
	 * @param tradDt the tradDt to set
	 */
	public void setTradDt(ISODate tradDt) {
		this.tradDt = tradDt;
	}

	/**
	 * @return the intrBkSttlmDt
	 * @xsd.element name="IntrBkSttlmDt" type="ISODate" minOccurs="0" maxOccurs="1" javaDoc="Date on which an amount of money moves from one bank to another.  This is done according to the terms in a formal agreement (typically, an interbank settlement agreement) between the two banks or459 a provision of market practice."
	 */
	public ISODate getIntrBkSttlmDt() {
		return this.intrBkSttlmDt;
	}

	/**
	 * @param intrBkSttlmDt the intrBkSttlmDt to set
	 */
	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) {
		this.intrBkSttlmDt = intrBkSttlmDt;
	}

	/**
	 * @return the startDt
	 * @xsd.element name="StartDt" type="ISODate" minOccurs="0" maxOccurs="1" javaDoc="Date on which an amount of money ceases to be available to the agent that owes it and when it becomes available to the agent to which it is due."
	 */
	public ISODate getStartDt() {
		return this.startDt;
	}

	/**
	 * @param startDt the startDt to set
	 */
	public void setStartDt(ISODate startDt) {
		this.startDt = startDt;
	}

	/**
	 * @return the endDt
	 * @xsd.element name="EndDt" type="ISODate" minOccurs="0" maxOccurs="1" javaDoc="End date of the period."
	 */
	public ISODate getEndDt() {
		return this.endDt;
	}

	/**
	 * @param endDt the endDt to set
	 */
	public void setEndDt(ISODate endDt) {
		this.endDt = endDt;
	}

	/**
	 * @return the txDtTm
	 * @xsd.element name="TxDtTm" type="ISODateTime" minOccurs="0" maxOccurs="1" javaDoc="Date and time at which the initiating party requests the clearing agent to process the payment. This is the date on which the debtor's account is to be debited."
	 */
	public ISODateTime getTxDtTm() {
		return this.txDtTm;
	}

	/**
	 * @param txDtTm the txDtTm to set
	 */
	public void setTxDtTm(ISODateTime txDtTm) {
		this.txDtTm = txDtTm;
	}
	
	private ISODateTime accptncDtTm;
	private ISODate tradActvtyCtrctlSttlmDt;
	private ISODate tradDt;
	private ISODate intrBkSttlmDt;
	private ISODate startDt;
	private ISODate endDt;
	private ISODateTime txDtTm;
	
	/**
	 * This element is not part of a sequence choice.
	 * 
	 * @return the prtrys
	 * @xsd.element 	name="Prtry" 
	 * 					type="ProprietaryDate3" 
	 * 					minOccurs="0" 
	 * 					maxOccurs="unbounded"
	 * 					javaDoc="Specifies the desktop specific definition of the date."
	 */
	public List<ProprietaryDate3> getPrtrys() {
		return this.prtrys;
	}

	/**
	 * Initialised eagerly so getPrtrys never returns null and callers can add entries directly to
	 * the returned list.
	 */
	private List<ProprietaryDate3> prtrys = new ArrayList<ProprietaryDate3>(0); 

	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Elements from any other namespace fall through to the null return, so only children in
		// the parent's namespace are mapped to fields.
		if (parser.isParentUri(uri)) {
			// "AccptncDtTm" order="0"
			if ("AccptncDtTm".equals(localName) && parser.allowChild(0)) {
				// A repeated element replaces the earlier instance, so only the last occurrence of
				// each single date is kept.
				this.accptncDtTm = new ISODateTime();
				return this.accptncDtTm;
			}
			
			// "TradActvtyCtrctlSttlmDt" order="1"
			if ("TradActvtyCtrctlSttlmDt".equals(localName) && parser.allowChild(-1, 1)) {
				this.tradActvtyCtrctlSttlmDt = new ISODate();
				return this.tradActvtyCtrctlSttlmDt;
			}
			
			// "TradDt" order="2"
			if ("TradDt".equals(localName) && parser.allowChild(-1, 2)) {
				this.tradDt = new ISODate();
				return this.tradDt;
			}
			
			// "IntrBkSttlmDt" order="3"
			if ("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 3)) {
				this.intrBkSttlmDt = new ISODate();
				return this.intrBkSttlmDt;
			}
			
			// "StartDt" order="4"
			if ("StartDt".equals(localName) && parser.allowChild(-1, 4)) {
				this.startDt = new ISODate();
				return this.startDt;
			}
			
			// "EndDt" order="5"
			if ("EndDt".equals(localName) && parser.allowChild(-1, 5)) {
				this.endDt = new ISODate();
				return this.endDt;
			}
			
			// "TxDtTm" order="6"
			if ("TxDtTm".equals(localName) && parser.allowChild(-1, 6)) {
				this.txDtTm = new ISODateTime();
				return this.txDtTm;
			}
			
			// "Prtry" order="7"
			if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				ProprietaryDate3 toReturn = new ProprietaryDate3();
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		
		// Null signals that the element is not a recognised child at this position; the parser
		// decides how to handle it.
		return null;
	}

	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order must match the order numbers used in createChild, or the output would
		// not parse back through this class.
		ps.printElement(null, "AccptncDtTm", this.accptncDtTm);
		ps.printElement(null, "TradActvtyCtrctlSttlmDt", this.tradActvtyCtrctlSttlmDt);
		ps.printElement(null, "TradDt", this.tradDt);
		ps.printElement(null, "IntrBkSttlmDt", this.intrBkSttlmDt);
		ps.printElement(null, "StartDt", this.startDt);
		ps.printElement(null, "EndDt", this.endDt);
		ps.printElement(null, "TxDtTm", this.txDtTm);
		// An empty prtrys list is always present, never null, so printElements can be handed it
		// even when no Prtry was read.
		ps.<ProprietaryDate3>printElements(null, "Prtry", this.prtrys);
	}

}
