/*
 * Static entry point that forwards update log messages to one handler set through setLogHandler.
 * Until a handler is set, or after null is set, every message is dropped. The one-argument warning
 * and error forms pass null as the throwable.
 */
package de.garvovio.banking.database.update;

public final class DatabaseUpdateLogger {
	private static DatabaseUpdateLogHandler logHandler;
	
	public static void setLogHandler(DatabaseUpdateLogHandler logHandler) {
		DatabaseUpdateLogger.logHandler = logHandler;
	}
	
	public static void logInfo(String message) {
		if(logHandler != null) {
			logHandler.logInfo(message);
		}
	}
	
	public static void logWarning(String message) {
		if(logHandler != null) {
			logHandler.logWarning(message, null);
		}
	}
	
	public static void logWarning(String message, Throwable t) {
		if(logHandler != null) {
			logHandler.logWarning(message, t);
		}
	}
	
	public static void logError(String message) {
		if(logHandler != null) {
			logHandler.logError(message, null);
		}
	}
	
	public static void logError(String message, Throwable t) {
		if(logHandler != null) {
			logHandler.logError(message, t);
		}
	}
	
	/**
	 * Only static methods are used, so no instances are made.
	 */
	private DatabaseUpdateLogger() {}
}
