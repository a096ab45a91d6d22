/*
 * Checked exception with a message and an optional cause, so callers must catch it or declare it.
 */
package de.garvovio.banking.api;

public final class DisplayFileException extends Exception {
	private static final long serialVersionUID = 4014524328710614235L;

	public DisplayFileException(String message) {
		super(message);
	}
	
	public DisplayFileException(String message, Throwable cause) {
		super(message, cause);
	}
}
