package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide information specific to the batch.
 */
public class BatchInformation2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Reference assigned by the account servicing institution to unambiguously identify the batch message
	 */
	private Max35Text msgId;

	public Max35Text getMsgId() {
		return this.msgId;
	}

	public void setMsgId(Max35Text msgId) {
		this.msgId = msgId;
	}

	/**
	 * Unique identification that supports the recon of the credit and debit payment instructions.
	 */
	private Max35Text pmtInfId;

	public Max35Text getPmtInfId() {
		return this.pmtInfId;
	}

	public void setPmtInfId(Max35Text pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	/**
	 * Number of individual transactions contained in the message.
	 */
	private Max15NumericText nbOfTxs;

	public Max15NumericText getNbOfTxs() {
		return this.nbOfTxs;
	}

	public void setNbOfTxs(Max15NumericText nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	/**
	 * Total amount in the batch.
	 */
	private ActiveOrHistoricCurrencyAndAmount ttlAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
		return this.ttlAmt;
	}

	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
		this.ttlAmt = ttlAmt;
	}

	/**
	 * Indicates whether the entry is a credit or a debit entry.
	 */
	private CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd() {
		return this.cdtDbtInd;
	}

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	/** create empty for parsing */
	public BatchInformation2() {
	}

	/**
	 * MsgId is position 0; the other four use allowChild(-1, n) with n from 1 to 4 in schema
	 * order.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return msgId = new Max35Text();
			} else if ("PmtInfId".equals(localName) && parser.allowChild(-1, 1)) {
				return pmtInfId = new Max35Text();
			} else if ("NbOfTxs".equals(localName) && parser.allowChild(-1, 2)) {
				return nbOfTxs = new Max15NumericText();
			} else if ("TtlAmt".equals(localName) && parser.allowChild(-1, 3)) {
				return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 4)) {
				return cdtDbtInd = new CreditDebitCode();
			}
		}
		return null;
	}

	/**
	 * This class has no endElement check, so printing just writes the fields in the order parsing
	 * accepts.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MsgId", this.msgId);
		ps.printElement(null, "PmtInfId", this.pmtInfId);
		ps.printElement(null, "NbOfTxs", this.nbOfTxs);
		ps.printElement(null, "TtlAmt", this.ttlAmt);
		ps.printElement(null, "CdtDbtInd", this.cdtDbtInd);
	}
}
