package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide the account servicer's or the account owner's 
 * references of the transaction.
 * 
 * 
 */
public class TransactionReferences3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * Point to point reference as assigned by the instructing party, and sent to the 
	 * next party in the chain to unambiguously identify the message.
	 */
	private Max35Text msgId;

	/*
	 * Unique reference, as assigned by the account servicer, to unambiguously 
	 * identify the account report. Usage: The account servicing institution may 
	 * provide both the account identification and the account reference.
	 */
	private Max35Text acctSvcrRef;

	/*
	 * Unique identification, as assigned by the instructing party for the instructed 
	 * party, to unambiguously identify the payment information in a batch booking 
	 * context. Usage: This is either a payment information block or a payment 
	 * transaction as per pain.001 transactions.
	 */
	private Max35Text pmtInfId;

	/*
	 * Unique identification, as assigned by an instructing party for an instructed 
	 * party, to unambiguously identify the instruction.  Usage: The instruction 
	 * identification is a point to point reference that can be used between the 
	 * instructing party and the instructed party to refer to the individual 
	 * instruction. It can be included in several messages related to the instruction.
	 */
	private Max35Text instrId;

	/*
	 * Identifier assigned by the initiating party to unambiguously identify the 
	 * transaction. Usage: This identification is passed on, unchanged, throughout 
	 * the entire end-to-end chain. This identifier provides the possibility to do an 
	 * end-to-end tracking of a transaction.
	 */
	private Max35Text endToEndId;

	/*
	 * Unique identification, as assigned by the first instructing agent, to 
	 * unambiguously identify the transaction that is passed on, unchanged, throughout 
	 * the entire interbank chain. The transaction is a set of movements resulting of 
	 * an instruction (payment or return), at a given level (client to client, 
	 * interbank, bank to pool). Usage: The transaction identification can be used for 
	 * reconciliation or to link tasks relating to the transaction. It can be included 
	 * in several messages related to the transaction.
	 */
	private Max35Text txId;

	/*
	 * Unique identifier as assigned by the creditor to unambiguously identify the 
	 * mandate.
	 */
	private Max35Text mndtId;

	/*
	 * Number of a cheque.
	 */
	private Max35Text chqNb;

	/*
	 * Unique reference, as assigned by a clearing system, to unambiguously identify 
	 * the instruction. Usage: For MT103+ usage, this field will be filled with 
	 * Message User Reference (Tag 20) or Transaction Reference Number (Tag 21) if 
	 * Tag 20 is not present. For SEPA, this element will be filled with the Payment 
	 * Information Id <PmtInfId>.
	 */
	private Max35Text clrSysRef;

	/*
	 * Unique identification as assigned by the account owner to unambiguously 
	 * identify the entry.
	 */
	private Max35Text acctOwnrTxId;

	/*
	 * Unique identification as assigned by the account servicer to unambiguously 
	 * identify the entry.
	 */
	private Max35Text acctSvcrTxId;

	/*
	 * Uniquely identifies a transaction throughout its whole processing chain.
	 */
	private Max35Text mktInfrstrctrTxId;

	/*
	 * Unique identification, as assigned by a market infrastructure, to unambiguously 
	 * identify a processing link of a transaction.
	 */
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
	 * Starts empty rather than null, so callers and printElements can walk it when no Prtry
	 * element was read.
	 */
	private List<ProprietaryReference1> prtrys = new ArrayList<ProprietaryReference1>(0);

	/**
	 * Returns the live list, so entries added by callers are printed with the rest.
	 */
	public List<ProprietaryReference1> getPrtrys() {
		return prtrys;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Elements outside the parent's namespace never match and fall through to null.
		if (parser.isParentUri(uri)) {
			// MsgId is slot 0 and the later references take slots 1 to 13. The indexes follow the
			// order printValue writes the elements in, so a reordering has to change both places
			// together.
			if ("MsgId".equals(localName) && parser.allowChild(0))
				return msgId = new Max35Text();
			if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 1))
				return acctSvcrRef = new Max35Text();
			if ("PmtInfId".equals(localName) && parser.allowChild(-1, 2))
				return pmtInfId = new Max35Text();
			if ("InstrId".equals(localName) && parser.allowChild(-1, 3))
				return instrId = new Max35Text();
			if ("EndToEndId".equals(localName) && parser.allowChild(-1, 4))
				return endToEndId = new Max35Text();
			if ("TxId".equals(localName) && parser.allowChild(-1, 5))
				return txId = new Max35Text();
			if ("MndtId".equals(localName) && parser.allowChild(-1, 6))
				return mndtId = new Max35Text();
			if ("ChqNb".equals(localName) && parser.allowChild(-1, 7))
				return chqNb = new Max35Text();
			if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 8))
				return clrSysRef = new Max35Text();
			if ("AcctOwnrTxId".equals(localName) && parser.allowChild(-1, 9))
				return acctOwnrTxId = new Max35Text();
			if ("AcctSvcrTxId".equals(localName) && parser.allowChild(-1, 10))
				return acctSvcrTxId = new Max35Text();
			if ("MktInfrstrctrTxId".equals(localName) && parser.allowChild(-1, 11))
				return mktInfrstrctrTxId = new Max35Text();
			if ("PrcgId".equals(localName) && parser.allowChild(-1, 12))
				return prcgId = new Max35Text();
			// Prtry is the only repeatable child; allowOrIsChild is used so further Prtry elements
			// are accepted in the same slot 13, and each one is appended to prtrys.
			if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 13)) {
				ProprietaryReference1 toReturn = new ProprietaryReference1();
				prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The write order here is the schema's sequence order and matches the slot indexes used
		// when parsing; a missing reference stays null.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
		ps.printElement(null, "TxId", txId);
		ps.printElement(null, "MndtId", mndtId);
		ps.printElement(null, "ChqNb", chqNb);
		ps.printElement(null, "ClrSysRef", clrSysRef);
		ps.printElement(null, "AcctOwnrTxId", acctOwnrTxId);
		ps.printElement(null, "AcctSvcrTxId", acctSvcrTxId);
		ps.printElement(null, "MktInfrstrctrTxId", mktInfrstrctrTxId);
		ps.printElement(null, "PrcgId", prcgId);
		// Every Prtry entry is written, in insertion order, after all single references.
		ps.printElements(null, "Prtry", prtrys);
	}

}
