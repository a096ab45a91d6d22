package de.garvovio.banking.tools;

import de.garvovio.util.BLLogger;

/**
 * Logger of the command-line tools: information goes to standard output, warnings and errors
 * (with the stack trace of their cause) to standard error.
 */
public final class ConsoleLogger implements BLLogger {

	/**
	 * The logger holds no state, so this single instance serves every caller.
	 */
	private static final ConsoleLogger INSTANCE = new ConsoleLogger();

	private ConsoleLogger() {
	}

	public static ConsoleLogger getInstance() {
		return INSTANCE;
	}

	@Override
	public void logInfo(String message) {
		// Information is printed without a prefix, unlike warnings and errors.
		System.out.println(message);
	}

	@Override
	public void logWarning(String message, Throwable t) {
		System.err.println("WARNING: " + message);
		// With a null throwable only the message line is printed.
		if (t != null) {
			t.printStackTrace();
		}
	}

	@Override
	public void logError(String message, Throwable t) {
		System.err.println("ERROR: " + message);
		if (t != null) {
			t.printStackTrace();
		}
	}
}
