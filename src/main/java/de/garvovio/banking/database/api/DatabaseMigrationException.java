package de.garvovio.banking.database.api;

/**
 * A database migration failed; the message is meant for the user.
 */
public class DatabaseMigrationException extends Exception {

	private static final long serialVersionUID = 1L;

	public DatabaseMigrationException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause, while the message stays meant for the user.
	 */
	public DatabaseMigrationException(String message, Throwable cause) {
		super(message, cause);
	}
}
