/*
 * Holds the set of references that identify one transaction. The set is filled either by XML
 * parsing or through the setters, and is written back out as XML. During parsing, createChild maps
 * each child tag name to a field, creates an empty element object, stores it and hands it back to
 * the parser to fill. printValue later emits the same fields in a fixed order. Thirteen text
 * references and one UETR identifier are held as one object each, while Prtry entries build up in
 * a list. The numbers passed to the parser in createChild, 0 to 14, follow the same sequence as
 * the print order, so a change to one should be matched in the other.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * One set of attributes to characterise a transaction as reference or identification.
 */
public class TransactionReferences6 extends EbicsElement {

	/**
	 * Serialization version.
	 */
	private static final long		serialVersionUID	= 1L;

	/**
	 * Underlying element.
	 */
	private Max35Text				msgId;

	/**
	 * Underlying element.
	 */
	private Max35Text				acctSvcrRef;

	/**
	 * Underlying element.
	 */
	private Max35Text				pmtInfId;

	/**
	 * Underlying element.
	 */
	private Max35Text				instrId;

	/**
	 * Underlying element.
	 */
	private Max35Text				endToEndId;

	/**
	 * Underlying element.
	 */
	private UUIDv4Identifier		uETR;

	/**
	 * Underlying element.
	 */
	private Max35Text				txId;

	/**
	 * Underlying element.
	 */
	private Max35Text				mndtId;

	/**
	 * Underlying element.
	 */
	private Max35Text				chqNb;

	/**
	 * Underlying element.
	 */
	private Max35Text				clrSysRef;

	/**
	 * Underlying element.
	 */
	private Max35Text				acctOwnrTxId;

	/**
	 * Underlying element.
	 */
	private Max35Text				acctSvcrTxId;

	/**
	 * Underlying element.
	 */
	private Max35Text				mktInfrstrctrTxId;

	/**
	 * Underlying element.
	 */
	private Max35Text				prcgId;

	/**
	 * Return msgId.
	 */
	public Max35Text getMsgId() {

		return msgId;
	}

	/**
	 * Set msgId.
	 */
	public void setMsgId(Max35Text msgId) {

		this.msgId = msgId;
	}

	/**
	 * Return acctSvcrRef.
	 */
	public Max35Text getAcctSvcrRef() {

		return acctSvcrRef;
	}

	/**
	 * Set acctSvcrRef.
	 */
	public void setAcctSvcrRef(Max35Text acctSvcrRef) {

		this.acctSvcrRef = acctSvcrRef;
	}

	/**
	 * Return pmtInfId.
	 */
	public Max35Text getPmtInfId() {

		return pmtInfId;
	}

	/**
	 * Set pmtInfId.
	 */
	public void setPmtInfId(Max35Text pmtInfId) {

		this.pmtInfId = pmtInfId;
	}

	/**
	 * Return instrId.
	 */
	public Max35Text getInstrId() {

		return instrId;
	}

	/**
	 * Set instrId.
	 */
	public void setInstrId(Max35Text instrId) {

		this.instrId = instrId;
	}

	/**
	 * Return endToEndId.
	 */
	public Max35Text getEndToEndId() {

		return endToEndId;
	}

	/**
	 * Set endToEndId.
	 */
	public void setEndToEndId(Max35Text endToEndId) {

		this.endToEndId = endToEndId;
	}

	/**
	 * Return uETR.
	 */
	public UUIDv4Identifier getUETR() {

		return uETR;
	}

	/**
	 * Set uETR.
	 */
	public void setUETR(UUIDv4Identifier uETR) {

		this.uETR = uETR;
	}

	/**
	 * Return txId.
	 */
	public Max35Text getTxId() {

		return txId;
	}

	/**
	 * Set txId.
	 */
	public void setTxId(Max35Text txId) {

		this.txId = txId;
	}

	/**
	 * Return mndtId.
	 */
	public Max35Text getMndtId() {

		return mndtId;
	}

	/**
	 * Set mndtId.
	 */
	public void setMndtId(Max35Text mndtId) {

		this.mndtId = mndtId;
	}

	/**
	 * Return chqNb.
	 */
	public Max35Text getChqNb() {

		return chqNb;
	}

	/**
	 * Set chqNb.
	 */
	public void setChqNb(Max35Text chqNb) {

		this.chqNb = chqNb;
	}

	/**
	 * Return clrSysRef.
	 */
	public Max35Text getClrSysRef() {

		return clrSysRef;
	}

	/**
	 * Set clrSysRef.
	 */
	public void setClrSysRef(Max35Text clrSysRef) {

		this.clrSysRef = clrSysRef;
	}

	/**
	 * Return acctOwnrTxId.
	 */
	public Max35Text getAcctOwnrTxId() {

		return acctOwnrTxId;
	}

	/**
	 * Set acctOwnrTxId.
	 */
	public void setAcctOwnrTxId(Max35Text acctOwnrTxId) {

		this.acctOwnrTxId = acctOwnrTxId;
	}

	/**
	 * Return acctSvcrTxId.
	 */
	public Max35Text getAcctSvcrTxId() {

		return acctSvcrTxId;
	}

	/**
	 * Set acctSvcrTxId.
	 */
	public void setAcctSvcrTxId(Max35Text acctSvcrTxId) {

		this.acctSvcrTxId = acctSvcrTxId;
	}

	/**
	 * Return mktInfrstrctrTxId.
	 */
	public Max35Text getMktInfrstrctrTxId() {

		return mktInfrstrctrTxId;
	}

	/**
	 * Set mktInfrstrctrTxId.
	 */
	public void setMktInfrstrctrTxId(Max35Text mktInfrstrctrTxId) {

		this.mktInfrstrctrTxId = mktInfrstrctrTxId;
	}

	/**
	 * Return prcgId.
	 */
	public Max35Text getPrcgId() {

		return prcgId;
	}

	/**
	 * Set prcgId.
	 */
	public void setPrcgId(Max35Text prcgId) {

		this.prcgId = prcgId;
	}

	/**
	 * Underlying element.
	 */
	private List<ProprietaryReference1>	prtrys	= new ArrayList<ProprietaryReference1>(0);

	/**
	 * Return prtrys.
	 */
	public List<ProprietaryReference1> getPrtrys() {

		// The list is created empty along with the object and is never reassigned here, so this
		// never returns null. There is no setter, so callers add or remove Prtry entries by
		// changing the returned list directly.
		return prtrys;
	}

	/**
	 * Called for each child start tag. Each branch creates the element for one tag name, stores it
	 * in its field and returns it, so the parser fills that same object with the child's content.
	 * Each tag is paired with its own number, from 0 for MsgId up to 14 for Prtry, and these
	 * numbers rise in the same order that printValue writes the tags.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

		// Children are matched only when parser.isParentUri accepts their namespace URI; otherwise
		// the method goes straight to returning null.
		if (parser.isParentUri(uri)) {

			// Check for child elements
			if ("MsgId".equals(localName) && parser.allowChild(0)) {

				// Assigning and returning in one expression makes the field point at the very
				// object the parser will fill. A second MsgId, if the parser let it through, would
				// replace the earlier object rather than add to it.
				return this.msgId = new Max35Text();
			} else if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 1)) {

				return this.acctSvcrRef = new Max35Text();
			} else if ("PmtInfId".equals(localName) && parser.allowChild(-1, 2)) {

				return this.pmtInfId = new Max35Text();
			} else if ("InstrId".equals(localName) && parser.allowChild(-1, 3)) {

				return this.instrId = new Max35Text();
			} else if ("EndToEndId".equals(localName) && parser.allowChild(-1, 4)) {

				return this.endToEndId = new Max35Text();
			} else if ("UETR".equals(localName) && parser.allowChild(-1, 5)) {

				// UETR is the one branch that builds a UUIDv4Identifier instead of a Max35Text.
				return this.uETR = new UUIDv4Identifier();
			} else if ("TxId".equals(localName) && parser.allowChild(-1, 6)) {

				return this.txId = new Max35Text();
			} else if ("MndtId".equals(localName) && parser.allowChild(-1, 7)) {

				return this.mndtId = new Max35Text();
			} else if ("ChqNb".equals(localName) && parser.allowChild(-1, 8)) {

				return this.chqNb = new Max35Text();
			} else if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 9)) {

				return this.clrSysRef = new Max35Text();
			} else if ("AcctOwnrTxId".equals(localName) && parser.allowChild(-1, 10)) {

				return this.acctOwnrTxId = new Max35Text();
			} else if ("AcctSvcrTxId".equals(localName) && parser.allowChild(-1, 11)) {

				return this.acctSvcrTxId = new Max35Text();
			} else if ("MktInfrstrctrTxId".equals(localName) && parser.allowChild(-1, 12)) {

				return this.mktInfrstrctrTxId = new Max35Text();
			} else if ("PrcgId".equals(localName) && parser.allowChild(-1, 13)) {

				return this.prcgId = new Max35Text();
			} else if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 14)) {

				// Prtry is the only child kept in a list, and the only one checked with
				// allowOrIsChild. Each occurrence creates a fresh entry and appends it, so entries
				// stay in the order they appear in the document.
				ProprietaryReference1 toReturn = new ProprietaryReference1();
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}

		// Reached when the namespace, the tag name or the parser's position check rules out every
		// branch; null is the no-match result.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {

		// Writes the children in the same order as the numbers used in createChild. Every
		// single-valued field is passed to printElement whether or not it was ever set, so null
		// fields are left to the print stream to handle.
		ps.printElement(null, "MsgId", this.msgId);
		ps.printElement(null, "AcctSvcrRef", this.acctSvcrRef);
		ps.printElement(null, "PmtInfId", this.pmtInfId);
		ps.printElement(null, "InstrId", this.instrId);
		ps.printElement(null, "EndToEndId", this.endToEndId);
		ps.printElement(null, "UETR", this.uETR);
		ps.printElement(null, "TxId", this.txId);
		ps.printElement(null, "MndtId", this.mndtId);
		ps.printElement(null, "ChqNb", this.chqNb);
		ps.printElement(null, "ClrSysRef", this.clrSysRef);
		ps.printElement(null, "AcctOwnrTxId", this.acctOwnrTxId);
		ps.printElement(null, "AcctSvcrTxId", this.acctSvcrTxId);
		ps.printElement(null, "MktInfrstrctrTxId", this.mktInfrstrctrTxId);
		ps.printElement(null, "PrcgId", this.prcgId);
		// The whole Prtry list goes last, passed to printElements rather than printElement.
		ps.printElements(null, "Prtry", this.prtrys);
	}
}
