/*
 * Holds the dates of a transaction as seven optional date or date-time values plus a list of
 * proprietary dates, and converts them between XML children and fields. createChild recognises
 * each child in the parent namespace, creates an empty ISODate or ISODateTime, stores it and
 * returns it for the parser to fill. printValue writes the fields back in the same order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionDates2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ISODateTime accptncDtTm;

	public ISODateTime getAccptncDtTm() {
		return accptncDtTm;
	}

	public void setAccptncDtTm(ISODateTime accptncDtTm) {
		this.accptncDtTm = accptncDtTm;
	}

	private ISODate tradActvtyCtrctlSttlmDt;

	public ISODate getTradActvtyCtrctlSttlmDt() {
		return tradActvtyCtrctlSttlmDt;
	}

	public void setTradActvtyCtrctlSttlmDt(ISODate tradActvtyCtrctlSttlmDt) {
		this.tradActvtyCtrctlSttlmDt = tradActvtyCtrctlSttlmDt;
	}

	private ISODate tradDt;

	public ISODate getTradDt() {
		return tradDt;
	}

	public void setTradDt(ISODate tradDt) {
		this.tradDt = tradDt;
	}

	private ISODate intrBkSttlmDt;

	public ISODate getIntrBkSttlmDt() {
		return intrBkSttlmDt;
	}

	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) {
		this.intrBkSttlmDt = intrBkSttlmDt;
	}

	private ISODate startDt;

	public ISODate getStartDt() {
		return startDt;
	}

	public void setStartDt(ISODate startDt) {
		this.startDt = startDt;
	}

	private ISODate endDt;

	public ISODate getEndDt() {
		return endDt;
	}

	public void setEndDt(ISODate endDt) {
		this.endDt = endDt;
	}

	private ISODateTime txDtTm;

	public ISODateTime getTxDtTm() {
		return txDtTm;
	}

	public void setTxDtTm(ISODateTime txDtTm) {
		this.txDtTm = txDtTm;
	}

	/**
	 * Empty from the start and only appended to during parsing, so getPrtrys and printValue never
	 * see null here.
	 */
	private List<ProprietaryDate2> prtrys = new ArrayList<>(0);

	public List<ProprietaryDate2> getPrtrys() {
		return prtrys;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The positions passed to allowChild run from 0 for AccptncDtTm to 6 for TxDtTm and match
		// the print order; a name that is not matched or not allowed yields null.
		if(parser.isParentUri(uri)) {
			// AccptncDtTm and TxDtTm create ISODateTime while the other five create ISODate, so
			// the field type decides which kind of object the parser fills.
			if("AccptncDtTm".equals(localName) && parser.allowChild(0))
				return accptncDtTm = new ISODateTime();
			if("TradActvtyCtrctlSttlmDt".equals(localName) && parser.allowChild(-1, 1))
				return tradActvtyCtrctlSttlmDt = new ISODate();
			if("TradDt".equals(localName) && parser.allowChild(-1, 2))
				return tradDt = new ISODate();
			if("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 3))
				return intrBkSttlmDt = new ISODate();
			if("StartDt".equals(localName) && parser.allowChild(-1, 4))
				return startDt = new ISODate();
			if("EndDt".equals(localName) && parser.allowChild(-1, 5))
				return endDt = new ISODate();
			if("TxDtTm".equals(localName) && parser.allowChild(-1, 6))
				return txDtTm = new ISODateTime();
			// Each accepted Prtry at position 7 adds a new entry instead of replacing one, so
			// repeated proprietary dates are kept in document order.
			if("Prtry".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				ProprietaryDate2 toReturn = new ProprietaryDate2();
				prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order of these calls must stay in step with the positions checked in createChild,
		// from AccptncDtTm through TxDtTm and then every Prtry.
		ps.printElement(null, "AccptncDtTm", accptncDtTm);
		ps.printElement(null, "TradActvtyCtrctlSttlmDt", tradActvtyCtrctlSttlmDt);
		ps.printElement(null, "TradDt", tradDt);
		ps.printElement(null, "IntrBkSttlmDt", intrBkSttlmDt);
		ps.printElement(null, "StartDt", startDt);
		ps.printElement(null, "EndDt", endDt);
		ps.printElement(null, "TxDtTm", txDtTm);
		ps.printElements(null, "Prtry", prtrys);
	}
}
