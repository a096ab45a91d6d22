/*
 * Collects up to four single amount-and-exchange details plus any number of proprietary amounts,
 * parsed from child tags and written back in the same order. createChild matches each tag in the
 * parent's namespace, builds the element, keeps it in its field or appends it to the list, and
 * returns it to be filled. Each singular field can also be replaced through its setter. Unlike the
 * other structures here, it defines no constructor with required fields and does not call
 * checkLastMandatory, so parsing applies no mandatory-child check at this level.
 */
package de.garvovio.format.iso20022.camt05300108;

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
	public void setInstdAmt(AmountAndCurrencyExchangeDetails3 instdAmt) {
		this.instdAmt = instdAmt;
	}

	private AmountAndCurrencyExchangeDetails3 txAmt;
	public AmountAndCurrencyExchangeDetails3 getTxAmt() {
		return txAmt;
	}
	public void setTxAmt(AmountAndCurrencyExchangeDetails3 txAmt) {
		this.txAmt = txAmt;
	}

	private AmountAndCurrencyExchangeDetails3 cntrValAmt;
	public AmountAndCurrencyExchangeDetails3 getCntrValAmt() {
		return cntrValAmt;
	}
	public void setCntrValAmt(AmountAndCurrencyExchangeDetails3 cntrValAmt) {
		this.cntrValAmt = cntrValAmt;
	}

	private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;
	public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt() {
		return anncdPstngAmt;
	}
	public void setAnncdPstngAmt(AmountAndCurrencyExchangeDetails3 anncdPstngAmt) {
		this.anncdPstngAmt = anncdPstngAmt;
	}

	/**
	 * Starts empty and has no setter, so getPrtryAmts never returns null. Callers add to or read
	 * this same list directly.
	 */
	private List<AmountAndCurrencyExchangeDetails4> prtryAmts = new ArrayList<AmountAndCurrencyExchangeDetails4>(0);
	public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts(){
		return prtryAmts;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		if( parser.isParentUri( namespaceURI) ){
			// Each branch returns on a match, so the order of the tests does not change which
			// element is created. An unmatched name falls through to null.
			if( "InstdAmt".equals(localName) && parser.allowChild(0) )
				return instdAmt = new AmountAndCurrencyExchangeDetails3();
			// The later fields all pass -1 as the first argument to allowChild, along with their
			// own index 1 to 4.
			if( "TxAmt".equals(localName) && parser.allowChild(-1, 1) )
				return txAmt = new AmountAndCurrencyExchangeDetails3();
			if( "CntrValAmt".equals(localName) && parser.allowChild(-1, 2) )
				return cntrValAmt = new AmountAndCurrencyExchangeDetails3();
			if( "AnncdPstngAmt".equals(localName) && parser.allowChild(-1, 3) )
				return anncdPstngAmt = new AmountAndCurrencyExchangeDetails3();
			// PrtryAmt may repeat: allowOrIsChild is used instead of allowChild, and each
			// occurrence appends a new object. Two PrtryAmt tags therefore give a list of size 2,
			// in document order.
			if( "PrtryAmt".equals(localName) && parser.allowOrIsChild(-1, 4) ) {
				AmountAndCurrencyExchangeDetails4 toReturn = new AmountAndCurrencyExchangeDetails4();
				prtryAmts.add( toReturn);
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
		// The whole list is written as repeated PrtryAmt elements after the four singular ones, in
		// list order.
		ps.printElements(null, "PrtryAmt", prtryAmts);
	}
}
