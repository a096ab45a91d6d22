package de.garvovio.format.sepa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents one or more PmtInf blocks of a SEPA file.
 *
 */
public class SEPALogicalFile {
	/**
	 * The same PmtInfId is shared by every transaction held here.
	 */
	private final String pmtInfId;
	private final String msgId;
	private final List<SEPAPaymentData> transactions;
	/**
	 * Not derived from transactions; stays 0 until setNbOfTxs is called, even if the list is
	 * filled.
	 */
	private long nbOfTxs;
	/**
	 * Null until setCtrlSum is called; never summed from the transactions automatically.
	 */
	private BigDecimal ctrlSum;

	/**
	 * Constructor
	 *
	 * @param pmtInfId PmtInfId of the SEPA file
	 * @param msgId    MsgId of the SEPA file
	 */
	public SEPALogicalFile(String pmtInfId, String msgId) {
		this.pmtInfId = pmtInfId;
		this.msgId = msgId;
		this.transactions = new ArrayList<>();
	}

	/**
	 * Constructor
	 *
	 * @param pmtInfId    PmtInfId of the SEPA file
	 * @param msgId       MsgId of the SEPA file
	 * @param transactions The transactions in this logical file
	 */
	public SEPALogicalFile(String pmtInfId, String msgId, List<SEPAPaymentData> transactions) {
		this.pmtInfId = pmtInfId;
		this.msgId = msgId;
		// The list is stored as given, so later changes by the caller show up here and in
		// getTransactions.
		this.transactions = transactions;
	}

	/**
	 * @return Returns the pmtInfId.
	 */
	public String getPmtInfId() {
		return pmtInfId;
	}

	/**
	 * @return Returns the msgId.
	 */
	public String getMsgId() {
		return msgId;
	}

	public List<SEPAPaymentData> getTransactions() {
		return transactions;
	}

	/**
	 * @return Returns the nbOfTxs.
	 */
	public long getNbOfTxs() {
		return nbOfTxs;
	}

	/**
	 * @param nbOfTxs The nbOfTxs to set.
	 */
	public void setNbOfTxs(long nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	/**
	 * @return Returns the ctrlSum.
	 */
	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	/**
	 * @param ctrlSum The ctrlSum to set.
	 */
	public void setCtrlSum(BigDecimal ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	/**
	 * @param version The SEPA version to set for all contained paymentData objects.
	 */
	public void setVersion(GeneralSEPAWriter.Version version) {
		// Throws NullPointerException if the three-argument constructor was given a null list.
		for (SEPAPaymentData t : transactions) {
			t.setSepaVersion(version);
		}
	}
}
