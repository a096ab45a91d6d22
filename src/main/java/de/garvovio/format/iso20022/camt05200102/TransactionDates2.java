package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide a series of dates relating to the transaction.
 *
 */
public class TransactionDates2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Date and time when the payment instruction was accepted by the bank.
	 */
	private ISODateTime accptncDtTm;
	
	/**
	 * Reference date for the transaction determined by the daily stock exchange and contract negotiation activity.
	 */
	private ISODate tradActvtyCtrctlSttlmDt;
	
	/**
	 * Date on which parties to the transaction agree to the exchange of an asset.
	 */
	private ISODate tradDt;
	
	/**
	 * Date at which the amount of money moves between the instructing and instructed agent.
	 */
	private ISODate intrBkSttlmDt;
	
	/**
	 * Start date on which a loan becomes active.
	 */
	private ISODate startDt;
	
	/**
	 * End date on which a loan becomes inactive.
	 */
	private ISODate endDt;
	
	/**
	 * Date and time at which the instructing party submits the payment instruction to the instructed party.
	 */
	private ISODateTime txDtTm;
	
	/**
	 * Date relating to the transaction.
	 */
	private List<ProprietaryDate2> prtrys;
	
	public ISODateTime getAccptncDtTm() {
		return this.accptncDtTm;
	}
	
	public void setAccptncDtTm(ISODateTime accptncDtTm) {
		this.accptncDtTm = accptncDtTm;
	}

	public ISODate getTradActvtyCtrctlSttlmDt() {
		return this.tradActvtyCtrctlSttlmDt;
	}
	
	public void setTradActvtyCtrctlSttlmDt(ISODate tradActvtyCtrctlSttlmDt) {
		this.tradActvtyCtrctlSttlmDt = tradActvtyCtrctlSttlmDt;
	}

	public ISODate getTradDt() {
		return this.tradDt;
	}
	
	public void setTradDt(ISODate tradDt) {
		this.tradDt = tradDt;
	}

	public ISODate getIntrBkSttlmDt() {
		return this.intrBkSttlmDt;
	}
	
	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) {
		this.intrBkSttlmDt = intrBkSttlmDt;
	}

	public ISODate getStartDt() {
		return this.startDt;
	}
	
	public void setStartDt(ISODate startDt) {
		this.startDt = startDt;
	}

	public ISODate getEndDt() {
		return this.endDt;
	}
	
	public void setEndDt(ISODate endDt) {
		this.endDt = endDt;
	}

	public ISODateTime getTxDtTm() {
		return this.txDtTm;
	}
	
	public void setTxDtTm(ISODateTime txDtTm) {
		this.txDtTm = txDtTm;
	}

	public List<ProprietaryDate2> getPrtrys() {
		return this.prtrys;
	}
	
	/**
	 * prtrys is never null after construction; an element with no Prtry children keeps an empty
	 * list.
	 */
	public TransactionDates2() {
		this.prtrys = new ArrayList<ProprietaryDate2>(0);
	}


	/**
	 * There is no endElement override, so an element with no children at all is accepted.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// The seven single dates fill slots 0 to 6 in schema order; each is optional and
			// appears at most once.
			if("AccptncDtTm".equals(localName) && parser.allowChild(0))
				return this.accptncDtTm = new ISODateTime();

			if("TradActvtyCtrctlSttlmDt".equals(localName) && parser.allowChild(-1, 1))
				return this.tradActvtyCtrctlSttlmDt = new ISODate();

			if("TradDt".equals(localName) && parser.allowChild(-1, 2))
				return this.tradDt = new ISODate();

			if("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 3))
				return this.intrBkSttlmDt = new ISODate();

			if("StartDt".equals(localName) && parser.allowChild(-1, 4))
				return this.startDt = new ISODate();

			if("EndDt".equals(localName) && parser.allowChild(-1, 5))
				return this.endDt = new ISODate();

			if("TxDtTm".equals(localName) && parser.allowChild(-1, 6))
				return this.txDtTm = new ISODateTime();

			// Each Prtry element adds one entry, and slot 7 may repeat.
			if("Prtry".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				ProprietaryDate2 toReturn = new ProprietaryDate2();
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	/**
	 * Printing follows slot order, and proprietary dates come last in list order.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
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
