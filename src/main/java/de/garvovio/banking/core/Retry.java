/*
 * Counts down a retry budget read from system properties, by default 5 retries with a 1-second
 * pause. It logs each retry and refuses once the budget is spent; reset restores the starting
 * budget for the next operation.
 */
package de.garvovio.banking.core;

import java.util.logging.Logger;

public class Retry {
	public static final String RETRY_COUNT = "de.garvovio.banking.core.RetryCount";
	public static final String RETRY_DELAY = "de.garvovio.banking.core.RetryDelay";
	
	private int retryCount;
	private final int origRetryCount;
	private final long retryDelay;

	Retry() {
		retryCount = Integer.parseInt(System.getProperty(Retry.RETRY_COUNT, "5"));
		origRetryCount = retryCount;
		// The property is given in seconds and turned into milliseconds, e.g. "3" gives 3000.
		retryDelay = 1000 * Long.parseLong(System.getProperty(Retry.RETRY_DELAY, "1"));
	}

	void reset() {
		this.retryCount = origRetryCount;
	}

	boolean retry(String message) {
		if (!retryNoDelay(message)) {
			return false;
		}
		try { Thread.sleep(retryDelay); } catch (InterruptedException e) {}
		return true;
	}

	boolean retryNoDelay(String msg) {
		if (retryCount <= 0) {
			return false;
		}
		Logger.getLogger(this.getClass().getName()).info("Retrying: " + msg);
		retryCount--;
		return true;
	}
	
	<T extends Throwable> void retry(T t) throws T {
		// Rethrows the same throwable once the budget is used up; otherwise the delay has passed
		// and the caller can loop and try again.
		if (!retry(t.getMessage())) {
			throw t;
		}
	}

}
