/*
 * Holds the cancellation status of one earlier payment transaction, with richer references than a
 * plain status. These include group information, transaction and clearing identifiers, resolution
 * details, settlement amount and date, and the assigning and assigned parties. The framework calls
 * createChild for each child tag while parsing; the element it creates is kept in the matching
 * field and returned so the parser can populate it. printValue emits the fifteen child names in
 * the same order that createChild numbers them.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTransaction67 extends EbicsElement {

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

	private OriginalGroupInformation3 orgnlGrpInf;

	public OriginalGroupInformation3 getOrgnlGrpInf() {
		return orgnlGrpInf;
	}

	public void setOrgnlGrpInf(OriginalGroupInformation3 orgnlGrpInf) {
		this.orgnlGrpInf = orgnlGrpInf;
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

	private Max35Text orgnlTxId;

	public Max35Text getOrgnlTxId() {
		return orgnlTxId;
	}

	public void setOrgnlTxId(Max35Text orgnlTxId) {
		this.orgnlTxId = orgnlTxId;
	}

	private Max35Text orgnlClrSysRef;

	public Max35Text getOrgnlClrSysRef() {
		return orgnlClrSysRef;
	}

	public void setOrgnlClrSysRef(Max35Text orgnlClrSysRef) {
		this.orgnlClrSysRef = orgnlClrSysRef;
	}

	private CancellationIndividualStatus1Code txCxlSts;

	public CancellationIndividualStatus1Code getTxCxlSts() {
		return txCxlSts;
	}

	public void setTxCxlSts(CancellationIndividualStatus1Code txCxlSts) {
		this.txCxlSts = txCxlSts;
	}

	/**
	 * A repeating child with no setter. Parsing appends to it and callers change it through the
	 * list the getter returns, which is the field itself.
	 */
	private List<CancellationStatusReason2> cxlStsRsnInfs = new ArrayList<CancellationStatusReason2>(0);

	public List<CancellationStatusReason2> getCxlStsRsnInfs() {
		return cxlStsRsnInfs;
	}

	private ResolutionInformation1 rsltnRltdInf;

	public ResolutionInformation1 getRsltnRltdInf() {
		return rsltnRltdInf;
	}

	public void setRsltnRltdInf(ResolutionInformation1 rsltnRltdInf) {
		this.rsltnRltdInf = rsltnRltdInf;
	}

	private ActiveOrHistoricCurrencyAndAmount orgnlIntrBkSttlmAmt;

	public ActiveOrHistoricCurrencyAndAmount getOrgnlIntrBkSttlmAmt() {
		return orgnlIntrBkSttlmAmt;
	}

	public void setOrgnlIntrBkSttlmAmt(ActiveOrHistoricCurrencyAndAmount orgnlIntrBkSttlmAmt) {
		this.orgnlIntrBkSttlmAmt = orgnlIntrBkSttlmAmt;
	}

	private ISODate orgnlIntrBkSttlmDt;

	public ISODate getOrgnlIntrBkSttlmDt() {
		return orgnlIntrBkSttlmDt;
	}

	public void setOrgnlIntrBkSttlmDt(ISODate orgnlIntrBkSttlmDt) {
		this.orgnlIntrBkSttlmDt = orgnlIntrBkSttlmDt;
	}

	private Party12Choice assgnr;

	public Party12Choice getAssgnr() {
		return assgnr;
	}

	public void setAssgnr(Party12Choice assgnr) {
		this.assgnr = assgnr;
	}

	private Party12Choice assgne;

	public Party12Choice getAssgne() {
		return assgne;
	}

	public void setAssgne(Party12Choice assgne) {
		this.assgne = assgne;
	}

	private OriginalTransactionReference22 orgnlTxRef;

	public OriginalTransactionReference22 getOrgnlTxRef() {
		return orgnlTxRef;
	}

	public void setOrgnlTxRef(OriginalTransactionReference22 orgnlTxRef) {
		this.orgnlTxRef = orgnlTxRef;
	}

	/**
	 * Positions run from 0 for CxlStsId to 14 for OrgnlTxRef, and they match the printing order.
	 * Inserting a new child means renumbering every later branch. An unknown name or a position
	 * the parser refuses falls through to null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A child tag in any other namespace skips every branch and returns null.
		if (parser.isParentUri(uri)) {
			if ("CxlStsId".equals(localName) && parser.allowChild(0)) {
				return cxlStsId = new Max35Text();
			} else if ("RslvdCase".equals(localName) && parser.allowChild( -1, 1)) {
				return rslvdCase = new Case3();
			} else if ("OrgnlGrpInf".equals(localName) && parser.allowChild( -1, 2)) {
				return orgnlGrpInf = new OriginalGroupInformation3();
			} else if ("OrgnlInstrId".equals(localName) && parser.allowChild( -1, 3)) {
				return orgnlInstrId = new Max35Text();
			} else if ("OrgnlEndToEndId".equals(localName) && parser.allowChild( -1, 4)) {
				return orgnlEndToEndId = new Max35Text();
			} else if ("OrgnlTxId".equals(localName) && parser.allowChild( -1, 5)) {
				return orgnlTxId = new Max35Text();
			} else if ("OrgnlClrSysRef".equals(localName) && parser.allowChild( -1, 6)) {
				return orgnlClrSysRef = new Max35Text();
			} else if ("TxCxlSts".equals(localName) && parser.allowChild( -1, 7)) {
				return txCxlSts = new CancellationIndividualStatus1Code();
			} else if ("CxlStsRsnInf".equals(localName) && parser.allowOrIsChild( -1, 8)) {
				CancellationStatusReason2 toReturn = new CancellationStatusReason2();
				cxlStsRsnInfs.add(toReturn);
				return toReturn;
			} else if ("RsltnRltdInf".equals(localName) && parser.allowChild( -1, 9)) {
				return rsltnRltdInf = new ResolutionInformation1();
			} else if ("OrgnlIntrBkSttlmAmt".equals(localName) && parser.allowChild( -1, 10)) {
				return orgnlIntrBkSttlmAmt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("OrgnlIntrBkSttlmDt".equals(localName) && parser.allowChild( -1, 11)) {
				return orgnlIntrBkSttlmDt = new ISODate();
			} else if ("Assgnr".equals(localName) && parser.allowChild( -1, 12)) {
				return assgnr = new Party12Choice();
			} else if ("Assgne".equals(localName) && parser.allowChild( -1, 13)) {
				return assgne = new Party12Choice();
			} else if ("OrgnlTxRef".equals(localName) && parser.allowChild( -1, 14)) {
				return orgnlTxRef = new OriginalTransactionReference22();
			}
		}
		return null;
	}

	/**
	 * The write order mirrors the positions in createChild, so a child printed out of place would
	 * no longer follow that sequence.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CxlStsId", cxlStsId);
		ps.printElement(null, "RslvdCase", rslvdCase);
		ps.printElement(null, "OrgnlGrpInf", orgnlGrpInf);
		ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
		ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
		ps.printElement(null, "OrgnlTxId", orgnlTxId);
		ps.printElement(null, "OrgnlClrSysRef", orgnlClrSysRef);
		ps.printElement(null, "TxCxlSts", txCxlSts);
		// Writes one CxlStsRsnInf element for each entry in the list, in list order.
		ps.printElements(null, "CxlStsRsnInf", cxlStsRsnInfs);
		ps.printElement(null, "RsltnRltdInf", rsltnRltdInf);
		ps.printElement(null, "OrgnlIntrBkSttlmAmt", orgnlIntrBkSttlmAmt);
		ps.printElement(null, "OrgnlIntrBkSttlmDt", orgnlIntrBkSttlmDt);
		ps.printElement(null, "Assgnr", assgnr);
		ps.printElement(null, "Assgne", assgne);
		ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
	}
}
