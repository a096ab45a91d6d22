package de.garvovio.util;

/**
 * Log of the banking services; the single-argument forms log without a cause.
 */
public interface BLLogger {

	void logInfo(String message);

	void logWarning(String message, Throwable t);

	void logError(String message, Throwable t);

	default void logWarning(String message) {
		// The cause passed on is null, so the two-argument forms must accept a null Throwable.
		logWarning(message, null);
	}

	default void logError(String message) {
		logError(message, null);
	}
}
