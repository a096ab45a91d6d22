/*
 * Holds the cancellation status of one earlier payment transaction as a parse-and-print tree node.
 * It covers the transaction's original identifiers, amount and dates, its status code and any
 * number of status reasons. While parsing, the framework calls createChild once per child tag.
 * That method builds the typed element, stores it in the field for that name and returns it so the
 * parser can fill it. printValue later writes the same ten names back out in one fixed order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTransaction66 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text cxlStsId;

	public Max35Text getCxlStsId() {
		return cxlStsId;
	}

	public void setCxlStsId(Max35Text cxlStsId) {
		this.cxlStsId = cxlStsId;
	}

	private Case3 rslvdCase;

	public Case3 getRslvdCase() {
		return rslvdCase;
	}

	public void setRslvdCase(Case3 rslvdCase) {
		this.rslvdCase = rslvdCase;
	}

	private Max35Text orgnlInstrId;

	public Max35Text getOrgnlInstrId() {
		return orgnlInstrId;
	}

	public void setOrgnlInstrId(Max35Text orgnlInstrId) {
		this.orgnlInstrId = orgnlInstrId;
	}

	private Max35Text orgnlEndToEndId;

	public Max35Text getOrgnlEndToEndId() {
		return orgnlEndToEndId;
	}

	public void setOrgnlEndToEndId(Max35Text orgnlEndToEndId) {
		this.orgnlEndToEndId = orgnlEndToEndId;
	}

	private CancellationIndividualStatus1Code txCxlSts;

	public CancellationIndividualStatus1Code getTxCxlSts() {
		return txCxlSts;
	}

	public void setTxCxlSts(CancellationIndividualStatus1Code txCxlSts) {
		this.txCxlSts = txCxlSts;
	}

	/**
	 * Zero or more reason entries. There is no setter, so both parsing and callers add to the live
	 * list that the getter returns.
	 */
	private List<CancellationStatusReason2> cxlStsRsnInfs = new ArrayList<CancellationStatusReason2>(0);

	public List<CancellationStatusReason2> getCxlStsRsnInfs() {
		return cxlStsRsnInfs;
	}

	private ActiveOrHistoricCurrencyAndAmount orgnlInstdAmt;

	public ActiveOrHistoricCurrencyAndAmount getOrgnlInstdAmt() {
		return orgnlInstdAmt;
	}

	public void setOrgnlInstdAmt(ActiveOrHistoricCurrencyAndAmount orgnlInstdAmt) {
		this.orgnlInstdAmt = orgnlInstdAmt;
	}

	private ISODate orgnlReqdExctnDt;

	public ISODate getOrgnlReqdExctnDt() {
		return orgnlReqdExctnDt;
	}

	public void setOrgnlReqdExctnDt(ISODate orgnlReqdExctnDt) {
		this.orgnlReqdExctnDt = orgnlReqdExctnDt;
	}

	private ISODate orgnlReqdColltnDt;

	public ISODate getOrgnlReqdColltnDt() {
		return orgnlReqdColltnDt;
	}

	public void setOrgnlReqdColltnDt(ISODate orgnlReqdColltnDt) {
		this.orgnlReqdColltnDt = orgnlReqdColltnDt;
	}

	private OriginalTransactionReference22 orgnlTxRef;

	public OriginalTransactionReference22 getOrgnlTxRef() {
		return orgnlTxRef;
	}

	public void setOrgnlTxRef(OriginalTransactionReference22 orgnlTxRef) {
		this.orgnlTxRef = orgnlTxRef;
	}

	/**
	 * Each branch pairs a child name with its position, 0 to 9, in the order printValue uses. Only
	 * the first child calls allowChild(0); the rest pass -1 and their position. Null is returned
	 * when the URI is not the parent's, the name is unknown, or the parser refuses the position.
	 * If a single-valued name is accepted a second time, the assignment replaces the earlier
	 * object.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CxlStsId".equals(localName) && parser.allowChild(0)) {
				return cxlStsId = new Max35Text();
			} else if ("RslvdCase".equals(localName) && parser.allowChild( -1, 1)) {
				return rslvdCase = new Case3();
			} else if ("OrgnlInstrId".equals(localName) && parser.allowChild( -1, 2)) {
				return orgnlInstrId = new Max35Text();
			} else if ("OrgnlEndToEndId".equals(localName) && parser.allowChild( -1, 3)) {
				return orgnlEndToEndId = new Max35Text();
			} else if ("TxCxlSts".equals(localName) && parser.allowChild( -1, 4)) {
				return txCxlSts = new CancellationIndividualStatus1Code();
			} else if ("CxlStsRsnInf".equals(localName) && parser.allowOrIsChild( -1, 5)) {
				CancellationStatusReason2 toReturn = new CancellationStatusReason2();
				cxlStsRsnInfs.add(toReturn);
				return toReturn;
			} else if ("OrgnlInstdAmt".equals(localName) && parser.allowChild( -1, 6)) {
				return orgnlInstdAmt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("OrgnlReqdExctnDt".equals(localName) && parser.allowChild( -1, 7)) {
				return orgnlReqdExctnDt = new ISODate();
			} else if ("OrgnlReqdColltnDt".equals(localName) && parser.allowChild( -1, 8)) {
				return orgnlReqdColltnDt = new ISODate();
			} else if ("OrgnlTxRef".equals(localName) && parser.allowChild( -1, 9)) {
				return orgnlTxRef = new OriginalTransactionReference22();
			}
		}
		return null;
	}

	/**
	 * Children are written in a fixed sequence that must stay in step with the positions passed to
	 * the parser in createChild.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CxlStsId", cxlStsId);
		ps.printElement(null, "RslvdCase", rslvdCase);
		ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
		ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
		ps.printElement(null, "TxCxlSts", txCxlSts);
		// printElements writes one CxlStsRsnInf element for each list entry.
		ps.printElements(null, "CxlStsRsnInf", cxlStsRsnInfs);
		ps.printElement(null, "OrgnlInstdAmt", orgnlInstdAmt);
		ps.printElement(null, "OrgnlReqdExctnDt", orgnlReqdExctnDt);
		ps.printElement(null, "OrgnlReqdColltnDt", orgnlReqdColltnDt);
		ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
	}
}
