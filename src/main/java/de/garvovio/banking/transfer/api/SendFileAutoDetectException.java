/*
 * Abstract checked exception for failures while detecting how to send a file; subclasses build the
 * message for a given locale.
 */
package de.garvovio.banking.transfer.api;

import java.util.Locale;

public abstract class SendFileAutoDetectException extends Exception {

	private static final long serialVersionUID = -6857788866886128720L;

	protected SendFileAutoDetectException() {
		super();
	}
	
	protected SendFileAutoDetectException(Throwable cause) {
		super(cause);
	}

	public abstract String getMessage(Locale locale);
	
}
