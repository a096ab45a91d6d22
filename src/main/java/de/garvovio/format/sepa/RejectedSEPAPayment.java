/*
 * Pairs one payment's data with the status code and reasons reported for it; a null status code
 * means it has no individual code, and RejectedSEPALogicalFile groups such payments separately.
 */
package de.garvovio.format.sepa;

import java.util.List;

public class RejectedSEPAPayment {

	private SEPAPaymentData payment;
	private String statusCode;
	private List<StatusReason> statusReasons;

	RejectedSEPAPayment(SEPAPaymentData payment, String statusCode, List<StatusReason> statusReasons) {
		this.payment = payment;
		this.statusCode = statusCode;
		this.statusReasons = statusReasons;
	}

	public SEPAPaymentData getPayment() {
		return payment;
	}

	public String getStatusCode() {
		return statusCode;
	}
	
	public List<StatusReason> getStatusReasons() {
		return statusReasons;
	}
}
