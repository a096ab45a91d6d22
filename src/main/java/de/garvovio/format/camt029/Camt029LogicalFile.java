package de.garvovio.format.camt029;

import de.garvovio.format.sepa.StatusReason;

/**
 * Holds data of an SEPA logical file from a camt.029 document.
 */
public class Camt029LogicalFile {

	/**
	 * Holds the original payment-information id together with its first cancellation status
	 * reason.
	 */
	private final String pmtInfId;
	/**
	 * Null when the source gave no reason entries.
	 */
	private StatusReason statusReasonInfo;
	

	public Camt029LogicalFile(String pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	public String getPmtInfId() {
		return pmtInfId;
	}

	public StatusReason getStatusReasonInfo() {
		return statusReasonInfo;
	}


	public void setStatusReasonInfo(StatusReason statusReasonInfo) {
		this.statusReasonInfo = statusReasonInfo;
	}
	
}
