package de.garvovio.banking.database.vo;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Stored per-user filter of the signed payments.
 */
@Entity
@Table(name = "payment_filter")
public class PaymentFilter extends BaseFilterWithOrderTypeBank {
	private static final long serialVersionUID = 1L;

	/**
	 * The states the list can be filtered by.
	 */
	public enum State {
		/**
		 * Like the other unannotated enum fields here, the state is stored by position, so new
		 * states go at the end.
		 */
		SENT, FINISHED_OK, FINISHED_ERROR, WAITING_IN_DS, CANCELED, ACSC_ACCP, WITH_MESSAGES, RJCT, CALLBACK_STARTED
	}

	private State state;
}
