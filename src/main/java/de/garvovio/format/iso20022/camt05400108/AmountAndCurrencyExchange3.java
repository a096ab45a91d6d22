/*
 * Groups up to four amount blocks of one detail type with a list of additional typed amounts. The
 * parser calls createChild for each nested element, which fills the matching field or, for
 * PrtryAmt, appends a new entry to the list. printValue writes everything back in the order
 * InstdAmt, TxAmt, CntrValAmt, AnncdPstngAmt, then each PrtryAmt. No endElement is overridden, so
 * no checkLastMandatory call runs when it closes.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchange3 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private AmountAndCurrencyExchangeDetails3 instdAmt;
	
	public AmountAndCurrencyExchangeDetails3 getInstdAmt() {
		return instdAmt;
	}
	
	public void setInstdAmt(AmountAndCurrencyExchangeDetails3 value) {
		this.instdAmt = value;
	}
	
	private AmountAndCurrencyExchangeDetails3 txAmt;
	
	public AmountAndCurrencyExchangeDetails3 getTxAmt() {
		return txAmt;
	}
	
	public void setTxAmt(AmountAndCurrencyExchangeDetails3 value) {
		this.txAmt = value;
	}
	
	private AmountAndCurrencyExchangeDetails3 cntrValAmt;
	
	public AmountAndCurrencyExchangeDetails3 getCntrValAmt() {
		return cntrValAmt;
	}
	
	public void setCntrValAmt(AmountAndCurrencyExchangeDetails3 value) {
		this.cntrValAmt = value;
	}
	
	private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;
	
	public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt() {
		return anncdPstngAmt;
	}
	
	public void setAnncdPstngAmt(AmountAndCurrencyExchangeDetails3 value) {
		this.anncdPstngAmt = value;
	}
	
	/**
	 * Starts empty with capacity 0. The getter returns this same list, so callers add or remove
	 * entries on it directly, and parsing appends to it in document order.
	 */
	private List<AmountAndCurrencyExchangeDetails4> prtryAmts = new ArrayList<AmountAndCurrencyExchangeDetails4>(0);
	
	public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts() {
		return prtryAmts;
	}
	
	public AmountAndCurrencyExchange3() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstdAmt".equals(localName) && parser.allowChild(0)) {
				return instdAmt = new AmountAndCurrencyExchangeDetails3();
			}
			// The later single amounts pass -1 together with their own position to allowChild,
			// whereas InstdAmt passes only 0.
			if ("TxAmt".equals(localName) && parser.allowChild(-1,1)) {
				return txAmt = new AmountAndCurrencyExchangeDetails3();
			}
			if ("CntrValAmt".equals(localName) && parser.allowChild(-1,2)) {
				return cntrValAmt = new AmountAndCurrencyExchangeDetails3();
			}
			if ("AnncdPstngAmt".equals(localName) && parser.allowChild(-1,3)) {
				return anncdPstngAmt = new AmountAndCurrencyExchangeDetails3();
			}
			// Only this repeating element goes through allowOrIsChild. Each match creates a fresh
			// entry instead of overwriting a field, so two PrtryAmt elements leave two entries in
			// prtryAmts.
			if ("PrtryAmt".equals(localName) && parser.allowOrIsChild(-1,4)) {
				AmountAndCurrencyExchangeDetails4 toReturn = new AmountAndCurrencyExchangeDetails4();
				prtryAmts.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstdAmt", instdAmt);
		ps.printElement(null, "TxAmt", txAmt);
		ps.printElement(null, "CntrValAmt", cntrValAmt);
		ps.printElement(null, "AnncdPstngAmt", anncdPstngAmt);
		// The whole list is handed over at once, in its stored order.
		ps.printElements(null, "PrtryAmt", prtryAmts);
	}
	
}
