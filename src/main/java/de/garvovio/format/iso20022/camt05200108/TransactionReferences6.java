/*
 * Holds the optional transaction reference elements, one Max35Text or UUIDv4Identifier field per
 * reference plus a list of proprietary references. While parsing, createChild is called with each
 * child element's name; it creates the matching holder, stores it in its field or the list, and
 * returns it so it can be filled. printValue writes the same fields back out in a fixed order. The
 * getters and setters give direct access to the stored objects.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionReferences6 extends EbicsElement
 {
	private static final long serialVersionUID = 1L;

	private Max35Text msgId;

	private Max35Text acctSvcrRef;

	private Max35Text pmtInfId;

	private Max35Text instrId;

	private Max35Text endToEndId;

	private UUIDv4Identifier uETR;

	private Max35Text txId;

	private Max35Text mndtId;

	private Max35Text chqNb;

	private Max35Text clrSysRef;

	private Max35Text acctOwnrTxId;

	private Max35Text acctSvcrTxId;

	private Max35Text mktInfrstrctrTxId;

	private Max35Text prcgId;

	public Max35Text getMsgId() {
		return msgId;
	}

	public void setMsgId(Max35Text msgId) {
		this.msgId = msgId;
	}

	public Max35Text getAcctSvcrRef() {
		return acctSvcrRef;
	}

	public void setAcctSvcrRef(Max35Text acctSvcrRef) {
		this.acctSvcrRef = acctSvcrRef;
	}

	public Max35Text getPmtInfId() {
		return pmtInfId;
	}

	public void setPmtInfId(Max35Text pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	public Max35Text getInstrId() {
		return instrId;
	}

	public void setInstrId(Max35Text instrId) {
		this.instrId = instrId;
	}

	public Max35Text getEndToEndId() {
		return endToEndId;
	}

	public void setEndToEndId(Max35Text endToEndId) {
		this.endToEndId = endToEndId;
	}

	public UUIDv4Identifier getUETR() {
		return uETR;
	}

	public void setUETR(UUIDv4Identifier uETR) {
		this.uETR = uETR;
	}

	public Max35Text getTxId() {
		return txId;
	}

	public void setTxId(Max35Text txId) {
		this.txId = txId;
	}

	public Max35Text getMndtId() {
		return mndtId;
	}

	public void setMndtId(Max35Text mndtId) {
		this.mndtId = mndtId;
	}

	public Max35Text getChqNb() {
		return chqNb;
	}

	public void setChqNb(Max35Text chqNb) {
		this.chqNb = chqNb;
	}

	public Max35Text getClrSysRef() {
		return clrSysRef;
	}

	public void setClrSysRef(Max35Text clrSysRef) {
		this.clrSysRef = clrSysRef;
	}

	public Max35Text getAcctOwnrTxId() {
		return acctOwnrTxId;
	}

	public void setAcctOwnrTxId(Max35Text acctOwnrTxId) {
		this.acctOwnrTxId = acctOwnrTxId;
	}

	public Max35Text getAcctSvcrTxId() {
		return acctSvcrTxId;
	}

	public void setAcctSvcrTxId(Max35Text acctSvcrTxId) {
		this.acctSvcrTxId = acctSvcrTxId;
	}

	public Max35Text getMktInfrstrctrTxId() {
		return mktInfrstrctrTxId;
	}

	public void setMktInfrstrctrTxId(Max35Text mktInfrstrctrTxId) {
		this.mktInfrstrctrTxId = mktInfrstrctrTxId;
	}

	public Max35Text getPrcgId() {
		return prcgId;
	}

	public void setPrcgId(Max35Text prcgId) {
		this.prcgId = prcgId;
	}

	/**
	 * Prtry is the only repeatable child, and the list starts empty. The getter returns this same
	 * list object, so callers add or remove entries on it directly.
	 */
	private List<ProprietaryReference1> prtrys = new ArrayList<ProprietaryReference1>(0);

	public List<ProprietaryReference1> getPrtrys() {
		return prtrys;
	}

	/**
	 * Each branch matches the element name and then asks the parser whether that element may
	 * appear. The numbers passed match the element's place in printValue's order, from 0 for MsgId
	 * to 14 for Prtry. If a scalar child occurs again, its field is replaced by a fresh object, so
	 * the last one wins. Prtry instead appends a new entry each time. An unknown name, or a name
	 * from another namespace, yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// MsgId alone calls allowChild with a single argument, as slot 0 of the sequence.
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return msgId = new Max35Text();
			}
			else if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 1)) {
				return acctSvcrRef = new Max35Text();
			}
			else if ("PmtInfId".equals(localName) && parser.allowChild(-1, 2)) {
				return pmtInfId = new Max35Text();
			}
			else if ("InstrId".equals(localName) && parser.allowChild(-1, 3)) {
				return instrId = new Max35Text();
			}
			else if ("EndToEndId".equals(localName) && parser.allowChild(-1, 4)) {
				return endToEndId = new Max35Text();
			}
			else if ("UETR".equals(localName) && parser.allowChild(-1, 5)) {
				return uETR = new UUIDv4Identifier();
			}
			else if ("TxId".equals(localName) && parser.allowChild(-1, 6)) {
				return txId = new Max35Text();
			}
			else if ("MndtId".equals(localName) && parser.allowChild(-1, 7)) {
				return mndtId = new Max35Text();
			}
			else if ("ChqNb".equals(localName) && parser.allowChild(-1, 8)) {
				return chqNb = new Max35Text();
			}
			else if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 9)) {
				return clrSysRef = new Max35Text();
			}
			else if ("AcctOwnrTxId".equals(localName) && parser.allowChild(-1, 10)) {
				return acctOwnrTxId = new Max35Text();
			}
			else if ("AcctSvcrTxId".equals(localName) && parser.allowChild(-1, 11)) {
				return acctSvcrTxId = new Max35Text();
			}
			else if ("MktInfrstrctrTxId".equals(localName) && parser.allowChild(-1, 12)) {
				return mktInfrstrctrTxId = new Max35Text();
			}
			else if ("PrcgId".equals(localName) && parser.allowChild(-1, 13)) {
				return prcgId = new Max35Text();
			}
			else if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 14)) {
				ProprietaryReference1 toReturn = new ProprietaryReference1();
				prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	/**
	 * Writes the children in the same order as the indices used in createChild. Any element that
	 * is added or moved must change in both methods together.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)  {
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
		ps.printElement(null, "UETR", uETR);
		ps.printElement(null, "TxId", txId);
		ps.printElement(null, "MndtId", mndtId);
		ps.printElement(null, "ChqNb", chqNb);
		ps.printElement(null, "ClrSysRef", clrSysRef);
		ps.printElement(null, "AcctOwnrTxId", acctOwnrTxId);
		ps.printElement(null, "AcctSvcrTxId", acctSvcrTxId);
		ps.printElement(null, "MktInfrstrctrTxId", mktInfrstrctrTxId);
		ps.printElement(null, "PrcgId", prcgId);
		// Prtry goes through printElements with the whole list. Each other child goes through
		// printElement with its single field.
		ps.printElements(null, "Prtry", prtrys);
	}
}
