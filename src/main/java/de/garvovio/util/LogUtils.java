package de.garvovio.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shortcuts for {@link Logger#logp}.
 */
public class LogUtils {

	private LogUtils() {
	}

	/**
	 * Logs to the logger named after the class.
	 */
	public static void logp(Class<?> sourceClass, Level level, String sourceMethod, String msg, Throwable t) {
		// The class name serves as both the logger name and the source class.
		logp(Logger.getLogger(sourceClass.getName()), level, sourceClass.getName(), sourceMethod, msg, t);
	}

	/**
	 * Logs the throwable with its own message.
	 */
	public static void logp(Logger logger, Level level, String sourceClass, String sourceMethod, Throwable t) {
		// String.valueOf turns a null message into the text "null". A null throwable gives a null
		// message.
		logp(logger, level, sourceClass, sourceMethod, t == null ? null : String.valueOf(t.getMessage()), t);
	}

	public static void logp(Logger logger, Level level, String sourceClass, String sourceMethod, String msg, Throwable t) {
		// Nothing is logged below the logger's level.
		if (logger.isLoggable(level)) {
			logger.logp(level, sourceClass, sourceMethod, msg, t);
		}
	}
}
