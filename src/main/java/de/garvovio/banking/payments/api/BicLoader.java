package de.garvovio.banking.payments.api;

/**
 * Reachability of banks for the SEPA direct debit services.
 */
public class BicLoader {

	/** The SEPA direct debit services: core, business to business, COR1 */
	public enum Service {
		/**
		 * Constants keep this mixed case, and name() returns them exactly as written.
		 */
		Sdd, B2b, Cor1
	}
}
