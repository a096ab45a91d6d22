package de.garvovio.banking.payments.api;

import de.garvovio.banking.database.vo.OpenPayment;

/**
 * An open payment together with the payment data read from it, as handed to the bank order
 * factories and payment APIs.
 *
 * @param <P> the payment data type (SEPA, DTAZV, MT101)
 */
public interface BankOrderPayment<P> {

	OpenPayment getOpenPayment();

	/**
	 * The current payment data, which after setPaymentData may differ from what the open payment
	 * holds.
	 */
	P getPaymentData();

	/**
	 * Replaces the payment data, e.g. with a modified copy.
	 */
	void setPaymentData(P paymentData);
}
