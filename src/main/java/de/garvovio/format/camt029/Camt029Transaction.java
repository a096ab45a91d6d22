package de.garvovio.format.camt029;

import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.StatusReason;

/**
 * One transaction of a camt.029 answer: the original payment, its reference and the reason given
 * for the cancellation status.
 */
public class Camt029Transaction {

	/**
	 * All fields start null; endToEndId is held apart and is never read from paymentData.
	 */
	private SEPAPaymentData paymentData;
	private StatusReason statusReasonInfo;
	private String endToEndId;

	public SEPAPaymentData getPaymentData() {
		return paymentData;
	}

	public void setPaymentData(SEPAPaymentData paymentData) {
		this.paymentData = paymentData;
	}

	public StatusReason getStatusReasonInfo() {
		return statusReasonInfo;
	}

	public void setStatusReasonInfo(StatusReason statusReasonInfo) {
		this.statusReasonInfo = statusReasonInfo;
	}

	public String getEndToEndId() {
		return endToEndId;
	}

	public void setEndToEndId(String endToEndId) {
		this.endToEndId = endToEndId;
	}

	/**
	 * The instruction id of the original payment data, null without payment data.
	 */
	public String getInstructionId() {
		// Guards only against missing payment data.
		return paymentData != null ? paymentData.getInstructionId() : null;
	}
}
