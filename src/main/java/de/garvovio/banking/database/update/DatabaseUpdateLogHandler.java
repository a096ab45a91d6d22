package de.garvovio.banking.database.update;

/**
 * Receives the messages of the database update handlers (see DatabaseUpdateLogger).
 */
public interface DatabaseUpdateLogHandler {

	/**
	 * Info messages carry no throwable; warnings and errors pass their cause along.
	 */
	public void logInfo(String message);

	public void logWarning(String message, Throwable t);

	public void logError(String message, Throwable t);
}
