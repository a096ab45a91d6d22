package de.garvovio.format.acmt;

/**
 * Enum for the different limit types of an account.
 */
public enum LimitType {
	/**
	 * DAY_LIMIT caps a one-day period, TRANSACTION_LIMIT a single transaction, and NO_LIMIT
	 * carries no amount.
	 */
	DAY_LIMIT,
	TRANSACTION_LIMIT,
	NO_LIMIT;
}
