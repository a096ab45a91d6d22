package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stored per-user filter of the sent orders.
 */
@Entity
@Table(name = "send_filter")
public class SendFilter extends BaseFilterWithOrderTypeBank {
	private static final long serialVersionUID = 1L;

	/**
	 * The states the list can be filtered by.
	 */
	public enum State {
		SENT, FINISHED_OK, FINISHED_ERROR, WAITING_IN_DS, CANCELED, ACSC_ACCP, PARTIAL_BOOKED, WITH_MESSAGES, RJCT, CALLBACK_STARTED
	}

	@ManyToOne
	private Account account;

	private State state;

	/**
	 * Sets bank to NULL on every filter referencing the bank; returns the number of filters.
	 */
	public static int deleteByBank(BankSettings bank) {
		// The filters are kept; only their bank is cleared. The bank is bound by its id.
		return DB.createUpdate(SendFilter.class, "UPDATE SendFilter SET bank=NULL WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	public static void removeAccount(Account account) {
		// Clears the account on every filter that names it; unlike deleteByBank, no count is
		// returned.
		DB.createUpdate(SendFilter.class, "UPDATE SendFilter SET account=NULL WHERE account=:account").setParameter("account", account.getId()).execute();
	}
}
